package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * The options of a guess and the point stakes to choose from. customPercentage is the share of
 * users per option, worked out on the device.
 */
public class GuessInfoBean implements Serializable {
    private List<GamesInfoDTO> gamesInfo;
    private List<String> integralInfo;

    public List<GamesInfoDTO> getGamesInfo() {
        return gamesInfo;
    }

    public List<String> getIntegralInfo() {
        return integralInfo;
    }

    public static class GamesInfoDTO implements Serializable {
        private String id;
        private String name;
        private int customPercentage;
        private boolean customShowPercentage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCustomPercentage() {
            return customPercentage;
        }

        public void setCustomPercentage(int customPercentage) {
            this.customPercentage = customPercentage;
        }

        public boolean isCustomShowPercentage() {
            return customShowPercentage;
        }

        public void setCustomShowPercentage(boolean customShowPercentage) {
            this.customShowPercentage = customShowPercentage;
        }
    }
}
