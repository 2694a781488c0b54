package com.mb.xinhua.app.data.enums;

/**
 * Page kinds opened in DocWebViewActivity: type is the code passed in the "type" extra, typeUrl
 * the route fragment appended to the web editor's address. Type codes do not follow declaration
 * order, so an entry's ordinal differs from its type. Written in Java so that Kotlin callers can
 * use both {@code WebType.X.type} and {@code WebType.X.getType()}.
 */
public enum WebType {
    Detail(0, "#/?mode=detail"),
    Generate(9, "#/?mode=generate"),
    WriteTitle(1, "#/pages/editor/generate?generateType=1&mode=generate"),
    WriteStep(7, "#/pages/editor/generate?generateType=0&mode=generate"),
    Check(2, "#/pages/editor/check?mode=check"),
    Continue(3, "#/pages/editor/check?mode=continue"),
    /**
     * Several entries share "#/?", so typeUrl alone cannot identify an entry.
     */
    ModelEssay(4, "#/?"),
    Study(11, "#/?"),
    CreateDoc(12, "#/?"),
    Material(5, "#/?"),
    Guide(8, "#/pages/editor/generate?mode=generate&generateType=0&userGuide=Guide"),
    GuideFive(10, "#/?mode=generate&userGuide=Guide"),
    Other(6, "#/?"),
    /**
     * The caller appends "taskId=...&mode=audio-shorthand&audioType=...", so the route ends in "?".
     * The code is above 10, so no docId is added after the task id.
     */
    Audio(13, "#/?"),
    /**
     * The caller appends "&wendaoDetailId=..." and dataType instead of onlyRead. The code is above
     * 10, so no docId is added after the detail id.
     */
    WenDao(14, "#/?mode=wendao");

    private final int type;
    private final String typeUrl;

    WebType(int type, String typeUrl) {
        this.type = type;
        this.typeUrl = typeUrl;
    }

    public int getType() {
        return type;
    }

    public String getTypeUrl() {
        return typeUrl;
    }
}
