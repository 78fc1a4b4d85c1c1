/*
 * The outer bean and DataDTO have only getters and no constructors that take values, so their
 * private fields can be filled only by code that writes fields directly. RankTypeDto is the one
 * class here with setters, so its rule type and name can also be changed after loading.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Settings of a guess (quiz) activity: its rules (HTML), the ranking types, the pubId to share and
 * whether points are staked.
 */
public class GuessConfigBean implements Serializable {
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
        private String guessRule;
        /**
         * Declared as ArrayList rather than List, so whatever fills it must produce an ArrayList.
         * It is null when absent, so check it before looping.
         */
        private ArrayList<RankTypeDto> rankType;
        private String sharePubId;
        /**
         * A primitive, so it reads false when the data leaves it out.
         */
        private boolean integralGuess;

        public String getGuessRule() {
            return guessRule;
        }

        public ArrayList<RankTypeDto> getRankType() {
            return rankType;
        }

        public String getSharePubId() {
            return sharePubId;
        }

        public boolean isIntegralGuess() {
            return integralGuess;
        }

        public static class RankTypeDto implements Serializable {
            private String ruleType;
            private String name;

            public String getRuleType() {
                return ruleType;
            }

            public void setRuleType(String ruleType) {
                this.ruleType = ruleType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
