package com.wc.bot.lib_base.entity;

import java.util.List;

/**
 * One page of a paged list answer. Kotlin callers may read it as properties too
 * (pageData, isRefresh, isEmpty).
 */
public abstract class BasePage<T> {

    /** The items of this page. */
    public abstract List<T> getPageData();

    /** Whether this is the first page (a refresh replaces the list). */
    public abstract boolean isRefresh();

    /** Whether this page has no items. */
    public abstract boolean isEmpty();

    /** Whether pages remain after this one. */
    public abstract boolean hasMore();
}
