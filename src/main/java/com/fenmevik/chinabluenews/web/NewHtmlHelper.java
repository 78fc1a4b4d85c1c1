package com.fenmevik.chinabluenews.web;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares article HTML for the news WebView template: pictures fit the page width (lazy "data-src"
 * pictures get their real address) and links stay in the view. getVideoList gives the addresses of
 * the article's videos, in page order, for the native player.
 */
public class NewHtmlHelper {

    private static final NewHtmlHelper INSTANCE = new NewHtmlHelper();

    public static NewHtmlHelper getInstance() {
        return INSTANCE;
    }

    public void handlerDocument(Context context, LifecycleOwner owner, CommonNewsDetail news, Document document) {
        handlerImages(document);
        for (Element link : document.select("a[target]")) {
            link.attr("target", "_self");
        }
    }

    /**
     * The visitor preview renders the article the same way.
     */
    public void handlerDocumentForYouKePre(Context context, LifecycleOwner owner, CommonNewsDetail news, Document document) {
        handlerDocument(context, owner, news, document);
    }

    public Document handlerDocumentImg(Context context, LifecycleOwner owner, String content) {
        Document document = Jsoup.parseBodyFragment(content == null ? "" : content);
        handlerImages(document);
        return document;
    }

    public List<String> getVideoList(String html) {
        List<String> videos = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return videos;
        }
        for (Element video : Jsoup.parseBodyFragment(html).select("video")) {
            String src = video.attr("src");
            if (TextUtils.isEmpty(src)) {
                Element source = video.selectFirst("source[src]");
                src = source != null ? source.attr("src") : "";
            }
            if (!TextUtils.isEmpty(src)) {
                videos.add(src);
            }
        }
        return videos;
    }

    private void handlerImages(Document document) {
        for (Element img : document.select("img")) {
            String lazySrc = img.attr("data-src");
            if (TextUtils.isEmpty(img.attr("src")) && !TextUtils.isEmpty(lazySrc)) {
                img.attr("src", lazySrc);
            }
            img.removeAttr("width");
            img.removeAttr("height");
            img.attr("style", "max-width:100%;height:auto;");
        }
    }
}
