package com.mb.xinhua.app.data.enums;

/**
 * Time filter of the course article list. WEEK and MONTH make the request carry a 7 or 30 day
 * window; ALL sends no dates. timeTypeName is the label shown for the current choice.
 */
public enum TimeRange {
    ALL("全部"),
    WEEK("近7天"),
    MONTH("近30天");

    private final String timeTypeName;

    TimeRange(String timeTypeName) {
        this.timeTypeName = timeTypeName;
    }

    public String getTimeTypeName() {
        return timeTypeName;
    }
}
