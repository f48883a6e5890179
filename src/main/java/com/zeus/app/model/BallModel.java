package com.zeus.app.model;

/**
 * One ball of the free forecast XML: {@code <issue value="..">} then {@code <ball forecast isodd
 * issmall value>}.
 */
public class BallModel {
    /**
     * Issue number, read from the value attribute of the enclosing issue element.
     */
    private long issue;
    private String forecast;
    private String odd;
    private String small;
    /** 1-based ball position. */
    private String value;

    public long getIssue() {
        return issue;
    }

    public void setIssue(long issue) {
        this.issue = issue;
    }

    public void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public void setOdd(String odd) {
        this.odd = odd;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The detail row of InfoAdapter for the given ball.
     */
    public FreeItem.Detail toDetail(BallModel ball) {
        // Reads the given ball's fields, not this one's; value becomes the detail row's number.
        return new FreeItem.Detail(ball.value, ball.forecast, ball.odd, ball.small);
    }
}
