/*
 * Holds the status, message and DataDTO for one guess as one user sees it: the user's own guess,
 * the number of users per option, the total number of guessers and the point pool. Every class
 * here has only getters, so fields are filled only by code that writes them directly.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * The state of one guess for the user: their guess (userGuessInfo, empty userId when none), the
 * users per option and the point pool.
 */
public class GuessIntegralBean implements Serializable {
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
        private UserGuessInfoDTO userGuessInfo;
        private List<GuessOptionUserTotalsDTO> guessOptionUserTotals;
        /**
         * A primitive count that reads 0 when absent. Dividing an option's total by it, for
         * example 30 / 120 for a quarter, needs a guard for 0.
         */
        private int guessUserTotal;
        /**
         * The pool is text, unlike the counts, so arithmetic on it needs parsing first.
         */
        private String guessIntegralTotal;

        public UserGuessInfoDTO getUserGuessInfo() {
            return userGuessInfo;
        }

        public List<GuessOptionUserTotalsDTO> getGuessOptionUserTotals() {
            return guessOptionUserTotals;
        }

        public int getGuessUserTotal() {
            return guessUserTotal;
        }

        public String getGuessIntegralTotal() {
            return guessIntegralTotal;
        }

        public static class UserGuessInfoDTO implements Serializable {
            private String userId;
            private String option;
            private String reallyIntegral;
            /**
             * Typed as Object, so its runtime type depends on what filled it, and callers must
             * check that type before using it.
             */
            private Object rewardsIntegral;
            /**
             * A long that reads 0 when absent, unlike reallyIntegral above it, which is text.
             */
            private long reallyRewardsIntegral;
            /**
             * Read only through isCustomWin, where any value but 1, including a missing 0, counts
             * as not won.
             */
            private int isWin;

            public String getUserId() {
                return userId;
            }

            public String getOption() {
                return option;
            }

            public String getReallyIntegral() {
                return reallyIntegral;
            }

            public Object getRewardsIntegral() {
                return rewardsIntegral;
            }

            public long getReallyRewardsIntegral() {
                return reallyRewardsIntegral;
            }

            /**
             * 1 = the user's option was the right one.
             */
            public boolean isCustomWin() {
                return isWin == 1;
            }
        }

        public static class GuessOptionUserTotalsDTO implements Serializable {
            private String optionId;
            private int total;

            public String getOptionId() {
                return optionId;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
