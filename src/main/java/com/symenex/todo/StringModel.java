package com.symenex.todo;

import com.bridera.library.model.MultiLevel;

/**
 * One entry of the icon menu: the category it belongs to, its text and the asset folder of its
 * icons ("no" for a category entry).
 */
public class StringModel extends MultiLevel<StringModel> {
    private int id;
    private String content;
    private String path;

    public StringModel(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
