/*
 * Holds the status, message and a DataDTO with the activity name, whether points are staked, the
 * user's guess count, win rate and points, and one UserGuessListDTO per guess. Each entry pairs
 * configJson, which describes the guess itself (title, times, status and right option), with
 * userJson, which holds the user's reward and win flag. Every class here has only getters, so
 * values are set only by code that writes fields directly.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own guesses of an activity with their results.
 */
public class MyH5GuessBean implements Serializable {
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
        /**
         * Count, win rate and points are all text, so nothing can be computed from them without
         * parsing.
         */
        private String userGuessCount;
        private String winAccuracy;
        private String integral;
        private List<UserGuessListDTO> userGuessList;

        public String getName() {
            return name;
        }

        public boolean isIntegralGuess() {
            return integralGuess;
        }

        public String getUserGuessCount() {
            return userGuessCount;
        }

        public String getWinAccuracy() {
            return winAccuracy;
        }

        public String getIntegral() {
            return integral;
        }

        public List<UserGuessListDTO> getUserGuessList() {
            return userGuessList;
        }

        public static class UserGuessListDTO implements Serializable {
            private ConfigJsonDTO configJson;
            private UserJsonDTO userJson;

            public ConfigJsonDTO getConfigJson() {
                return configJson;
            }

            public UserJsonDTO getUserJson() {
                return userJson;
            }

            public static class ConfigJsonDTO implements Serializable {
                private String title;
                private String startTime;
                private String endTime;
                /**
                 * A primitive, so a missing status reads 0.
                 */
                private int guessStatus;
                /**
                 * A primitive, so a missing result reads 0.
                 */
                private int result;

                public String getTitle() {
                    return title;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getGuessStatus() {
                    return guessStatus;
                }

                public int getResult() {
                    return result;
                }
            }

            public static class UserJsonDTO implements Serializable {
                /**
                 * A long that reads 0 when absent, so a value of zero cannot tell a zero reward
                 * apart from a missing one.
                 */
                private long reallyRewardsIntegral;
                /**
                 * Read only through isCustomWin, where every value but 1 counts as not won.
                 */
                private int isWin;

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
        }
    }
}
