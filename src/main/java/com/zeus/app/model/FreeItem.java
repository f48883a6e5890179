package com.zeus.app.model;

/**
 * One row of InfoAdapter: type 0 is a draw's header row, any other type a ball's detail row.
 */
public class FreeItem {
    /**
     * Each row reads only one of header and detail: header for type 0, detail for any other type.
     */
    public int type;
    public Header header;
    public Detail detail;

    /** Header row: name and period of a draw. */
    public static class Header {
        private String name;
        /**
         * The draw's period within its day, taken from the last two digits of its term number.
         */
        private long period;

        public Header(String name, long period) {
            this.name = name;
            this.period = period;
        }

        public String getName() {
            return name;
        }

        public long getPeriod() {
            return period;
        }
    }

    /** Detail row: a ball's 1-based number, forecast and its odd/even and big/small calls. */
    public static class Detail {
        private String number;
        private String description;
        /**
         * Kept as text exactly as given; this model does no parsing.
         */
        private String doubleOrSingle;
        private String bigOrSmall;

        public Detail(String number, String description, String doubleOrSingle, String bigOrSmall) {
            this.number = number;
            this.description = description;
            this.doubleOrSingle = doubleOrSingle;
            this.bigOrSmall = bigOrSmall;
        }

        public String getNumber() {
            return number;
        }

        public String getDescription() {
            return description;
        }

        public String getDoubleOrSingle() {
            return doubleOrSingle;
        }

        public String getBigOrSmall() {
            return bigOrSmall;
        }
    }
}
