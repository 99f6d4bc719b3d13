/*
 * Describes QXIndexBean to ObjectBox: its entity name and id, one Property per field, the id
 * getter and the cursor factory, all returned through the EntityInfo getters. MyObjectBox
 * registers __INSTANCE with the store builder. QXIndexBeanCursor reads the model ids of these
 * properties when it writes an object.
 */
package com.welvalor.memorizewords.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class QXIndexBean_ implements EntityInfo<QXIndexBean> {

  // Entity meta data:
  public static final Class<QXIndexBean> __ENTITY_CLASS = QXIndexBean.class;

  public static final String __DB_NAME = "QXIndexBean";

  /**
   * Must equal the entity id 2 declared in MyObjectBox.
   */
  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "QXIndexBean";

  public static final CursorFactory<QXIndexBean> __CURSOR_FACTORY = new QXIndexBeanCursor.Factory();

  static final QXIndexBeanIdGetter __ID_GETTER = new QXIndexBeanIdGetter();

  /**
   * This must be initialized before the Property fields below, because each one passes it to its
   * constructor. Static fields initialize in textual order, so moving this line lower would leave
   * those properties holding null.
   */
  public static final QXIndexBean_ __INSTANCE = new QXIndexBean_();

  /**
   * Each Property gets its ordinal, which is its position in __ALL_PROPERTIES, and its model id,
   * which must match MyObjectBox. For example, error is ordinal 6 but id 19. The true argument
   * marks this property as the primary key.
   */
  public static final Property<QXIndexBean> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<QXIndexBean> userId =
      new Property<>(__INSTANCE, 1, 2, String.class, "userId");

  public static final Property<QXIndexBean> word =
      new Property<>(__INSTANCE, 2, 3, String.class, "word");

  public static final Property<QXIndexBean> click =
      new Property<>(__INSTANCE, 3, 18, int.class, "click");

  public static final Property<QXIndexBean> correct =
      new Property<>(__INSTANCE, 4, 11, int.class, "correct");

  public static final Property<QXIndexBean> correctCount =
      new Property<>(__INSTANCE, 5, 12, int.class, "correctCount");

  public static final Property<QXIndexBean> error =
      new Property<>(__INSTANCE, 6, 19, int.class, "error");

  public static final Property<QXIndexBean> favorite =
      new Property<>(__INSTANCE, 7, 14, int.class, "favorite");

  public static final Property<QXIndexBean> newWord =
      new Property<>(__INSTANCE, 8, 15, int.class, "newWord");

  public static final Property<QXIndexBean> time =
      new Property<>(__INSTANCE, 9, 17, int.class, "time");

  /**
   * The array order must follow each property's ordinal argument, from 0 to 9.
   */
  @SuppressWarnings("unchecked")
  public static final Property<QXIndexBean>[] __ALL_PROPERTIES = new Property[] {
      id,
      userId,
      word,
      click,
      correct,
      correctCount,
      error,
      favorite,
      newWord,
      time
  };

  public static final Property<QXIndexBean> __ID_PROPERTY = id;

  @Override
  public Class<QXIndexBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<QXIndexBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<QXIndexBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<QXIndexBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<QXIndexBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Reads the id straight from the entity. QXIndexBeanCursor.getId delegates to this getter.
   */
  static final class QXIndexBeanIdGetter implements IdGetter<QXIndexBean> {
    @Override
    public long getId(QXIndexBean object) {
      return object.getId();
    }
  }
}
