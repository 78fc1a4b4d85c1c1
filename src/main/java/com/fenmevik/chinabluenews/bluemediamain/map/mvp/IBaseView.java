package com.fenmevik.chinabluenews.bluemediamain.map.mvp;

/**
 * Marker for the views a BasePresenter is attached to.
 */
public interface IBaseView {
}
