/*
 * Declares an object that exposes an Author, a comment id and an int floor, each readable and
 * writable. Extending Serializable makes every implementation serializable as well.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public abstract interface ReplyeeInfo extends Serializable
{
  public abstract Author getAuthor();

  public abstract String getCommentId();

  public abstract int getFloor();

  public abstract void setAuthor(Author author);

  public abstract void setCommentId(String commentId);

  public abstract void setFloor(int floor);
}
