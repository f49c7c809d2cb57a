/*
 * Plain holder for one icon category with id, name, nameEn and url. Every string starts empty and
 * the id starts at 1, so an unset IconType has no null field unless a setter passes one.
 */
package com.symenex.gprinter.entity;

public final class IconType {
  private int id = 1;
  private String name = "";
  private String nameEn = "";
  private String url = "";

  public final int getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final String getNameEn() {
    return this.nameEn;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }

  public final void setUrl(String url) {
    this.url = url;
  }
}
