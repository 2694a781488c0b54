/*
 * Pairs each kind of web page with an integer code and a hash-route fragment; each code from 0 to
 * 12 is used once.
 */
package com.mb.xinhua.app.data.enum_

/**
 * Both properties are var, so changing one entry affects every use of it.
 */
enum class WebType(var type:Int,var typeUrl:String) {
    Detail(0,"#/?mode=detail"),
    Generate(9,"#/?mode=generate"),
    WriteTitle(1,"#/pages/editor/generate?generateType=1&mode=generate"),
    WriteStep(7,"#/pages/editor/generate?generateType=0&mode=generate"),
    Check(2,"#/pages/editor/check?mode=check"),
    Continue(3,"#/pages/editor/check?mode=continue"),
    /**
     * ModelEssay, Study, CreateDoc, Material and Other share this fragment, so only their codes
     * tell them apart.
     */
    ModelEssay(4,"#/?"),
    Study(11,"#/?"),
    CreateDoc(12,"#/?"),
    Material(5,"#/?"),
    Guide(8,"#/pages/editor/generate?mode=generate&generateType=0&userGuide=Guide"),
    GuideFive(10,"#/?mode=generate&userGuide=Guide"),
    Other(6,"#/?")
}
