package com.mb.xinhua.app.data.enums;

/**
 * Content kinds. type is the server's businessType for the kind, sent as text (favorites, apply,
 * share and finish records) and passed between screens in the "type" extra: 2 material, 3 model
 * essay, 4 study garden, 7 WenDao, the same codes the myCollect* calls send. Library is the
 * document library search, which has no favorites code. Written in Java so that Kotlin callers
 * can use both {@code DocType.X.type} and {@code DocType.X.getType()}.
 */
public enum DocType {
    Library("1"),
    Material("2"),
    ModelEssay("3"),
    Study("4"),
    WenDao("7");

    private final String type;

    DocType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
