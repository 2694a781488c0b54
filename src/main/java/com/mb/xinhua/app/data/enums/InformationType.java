package com.mb.xinhua.app.data.enums;

/**
 * Tabs of the information page; type is the "type" argument of InformationTypeFragment, which
 * shows model essays, materials, or the "more" list for any other value. Written in Java so that
 * Kotlin callers can use both {@code InformationType.X.type} and
 * {@code InformationType.X.getType()}.
 */
public enum InformationType {
    ModelEssay("1"),
    Material("2"),
    More("3");

    private final String type;

    InformationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
