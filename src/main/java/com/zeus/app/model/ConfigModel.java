package com.zeus.app.model;

import java.util.List;

/**
 * One entry of the config JSON; type 1 to 7 says which controller ApplicationController fills.
 */
public class ConfigModel {
    /**
     * Field names match the config JSON keys, so Gson can fill them.
     */
    private int type;
    private String url;
    /**
     * These three lists stay null when their key is missing from the JSON, because Gson leaves
     * unmatched fields unset.
     */
    private List<ConfigSubModel> extra;
    private List<ConfigSubModel> data;
    private List<ConfigSubModel> intercept;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<ConfigSubModel> getExtra() {
        return extra;
    }

    public List<ConfigSubModel> getData() {
        return data;
    }

    public List<ConfigSubModel> getIntercept() {
        return intercept;
    }

    /**
     * An item, menu entry or rule of a config entry. jumptype 1 opens the url in the browser, 0
     * loads {@code jump} instead; intercept rules match on url and intercept.
     */
    public static class ConfigSubModel {
        private String name;
        private String icon;
        private String url;
        /**
         * This is 0 when the key is missing, because Gson leaves the int at its default.
         */
        private int jumptype;
        private String jump;
        private String intercept;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public int getJumptype() {
            return jumptype;
        }

        public String getJump() {
            return jump;
        }

        public String getIntercept() {
            return intercept;
        }
    }
}
