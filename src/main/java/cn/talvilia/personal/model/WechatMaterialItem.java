/*
 * Holds one article row as bindable fields; three extra names alias existing fields, so layouts
 * that use those names bind the same objects.
 */
package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * One news article row: title, author, digest, cover image and the page url.
 */
public class WechatMaterialItem {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> author = new ObservableField<>();
    public final ObservableField<String> digest = new ObservableField<>();
    public final ObservableField<String> coverUrl = new ObservableField<>();
    public final ObservableField<String> url = new ObservableField<>();

    /**
     * Each alias shares its object: setting digest also sets subtitle, and count shows the author.
     */
    public final ObservableField<String> subtitle = digest;
    public final ObservableField<String> imageUrl = coverUrl;
    public final ObservableField<String> count = author;
}
