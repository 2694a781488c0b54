/*
 * Renders Markdown in two ways: into Android text through one shared Markwon instance, or into
 * HTML through commonmark with GFM table support. The Markwon instance is built on first use with
 * Glide image loading and table plugins. getMarkwon builds it from the application context if init
 * was not called first. editorHtmlFromMarkdown does not use Markwon; it parses with the lazily
 * built parser, renders HTML, and rewrites the result into flat paragraphs.
 */
package com.mb.xinhua.app.utils

import android.content.Context
import android.widget.TextView
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

object MarkdownHelper {

    /**
     * Set only once; later init calls with other contexts leave the existing instance in place.
     */
    private var markwon: Markwon? = null
    /**
     * The parser and renderer share the tables extension, so table nodes produced by parsing are
     * rendered as HTML tables.
     */
    private val markdownParser by lazy {
        Parser.builder()
            .extensions(listOf(TablesExtension.create()))
            .build()
    }

    private val htmlRenderer by lazy {
        HtmlRenderer.builder()
            .extensions(listOf(TablesExtension.create()))
            .build()
    }

    /**
     * 初始化 Markwon
     */
    fun init(context: Context) {
        if (markwon == null) {
            markwon = Markwon.builder(context)
                .usePlugin(GlideImagesPlugin.create(context)) // 支持图片
                .usePlugin(TablePlugin.create(context))
                .build()
        }
    }

    /**
     * 获取 Markwon 实例，如果未初始化自动初始化
     */
    fun getMarkwon(context: Context): Markwon {
        if (markwon == null) {
            init(context.applicationContext)
        }
        return markwon!!
    }

    /**
     * 渲染 Markdown 到 TextView
     */
    fun renderMarkdown(context: Context, textView: TextView, markdownText: String) {
        // Blank input clears the view directly instead of being passed to Markwon.
        if (markdownText.isBlank()) {
            textView.text = ""
            return
        }
        getMarkwon(context).setMarkdown(textView, markdownText)
    }

    /**
     * 渲染 Markdown 为文本
     */
    fun renderMarkdown(context: Context, markdownText: String): CharSequence {
        if (markdownText.isBlank()) return ""
        return getMarkwon(context).toMarkdown(markdownText)
    }

    /**
     * Markdown 转 Editor 使用的分段 HTML，有序列表拆成带序号的段落。
     */
    fun editorHtmlFromMarkdown(markdownText: String): String {
        val markdown = markdownText.trim()
        if (markdown.isBlank()) return ""

        val html = htmlRenderer.render(markdownParser.parse(markdown))
        // Each <ol> block is replaced by its items as separate <p> elements numbered from 1, and
        // the counter restarts for every list. For example, <ol><li>A</li><li>B</li></ol> becomes
        // <p>1. A</p><p>2. B</p>. After that, blank lines collapse to one newline and whitespace
        // between tags is removed, leaving adjacent block elements on one line.
        return html
            .replace(Regex("<ol>([\\s\\S]*?)</ol>")) { sectionMatch ->
                var index = 0
                sectionMatch.groupValues[1].replace(Regex("<li>([\\s\\S]*?)</li>")) { itemMatch ->
                    index += 1
                    "<p>$index. ${itemMatch.groupValues[1]}</p>"
                }
            }
            .replace(Regex("\\n\\s*\\n"), "\n")
            .replace(Regex(">\\s*\\n\\s*<"), "><")
            .trim()
    }
}
