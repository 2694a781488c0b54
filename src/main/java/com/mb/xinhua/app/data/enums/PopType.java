package com.mb.xinhua.app.data.enums;

/**
 * Scenes for promotional popups; type is the applicationScene sent to popups/list. Written in Java
 * so that Kotlin callers can use both {@code PopType.X.type} and {@code PopType.X.getType()}.
 */
public enum PopType {
    Register("1"),
    Login("2"),
    OpenMemberPage("3"),
    CloseMemberPage("4"),
    UseMagicLibrary("5"),
    UseMagicStudy("6"),
    UseMagicTool("7");

    private final String type;

    PopType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
