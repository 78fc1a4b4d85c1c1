/*
 * Holds the status, message and a DataDTO for one page of guesses: the activity name, whether
 * points are staked, a running-guess total, the overall guess count and the GuessListDTO entries.
 * ingGuessIndex is the only value with a setter; everything else is read-only once filled.
 * guessInfo stays a raw string here and must be parsed separately before its options can be used.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the guesses of an activity. guessStatus: 0 not started, 1 running, 2 ended; result is
 * the id of the right option, -1 while unknown; guessInfo is the JSON of GuessInfoBean.
 */
public class GuessListBean implements Serializable {
    private String status;
    private String msg;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String name;
        private boolean integralGuess;
        private String ingGuessTotal;
        private int totalGuessCount;
        private List<GuessListDTO> guessList;

        public String getName() {
            return name;
        }

        public boolean isIntegralGuess() {
            return integralGuess;
        }

        public String getIngGuessTotal() {
            return ingGuessTotal;
        }

        public int getTotalGuessCount() {
            return totalGuessCount;
        }

        public List<GuessListDTO> getGuessList() {
            return guessList;
        }

        public static class GuessListDTO implements Serializable {
            private String id;
            private String title;
            private String endTime;
            /**
             * A primitive, so a missing status reads 0, the same as not started.
             */
            private int guessStatus;
            private String ingGuessIndex;
            /**
             * A primitive, so a missing result reads 0 rather than -1, and it then looks like an
             * option id of 0.
             */
            private int result;
            private String guessInfo;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getGuessStatus() {
                return guessStatus;
            }

            public String getIngGuessIndex() {
                return ingGuessIndex;
            }

            /**
             * Lets a caller replace the running-guess index text after loading.
             */
            public void setIngGuessIndex(String ingGuessIndex) {
                this.ingGuessIndex = ingGuessIndex;
            }

            public int getResult() {
                return result;
            }

            public String getGuessInfo() {
                return guessInfo;
            }
        }
    }
}
