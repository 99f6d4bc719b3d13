/*
 * Writes QXIndexBean objects into the store and reads their ids. The static fields cache each
 * property's model id from QXIndexBean_. put() passes the two string properties and seven int
 * properties to native collect calls in two steps, then writes the returned id back into the
 * entity. The nested Factory is exposed by QXIndexBean_ so that the store can create this cursor
 * for a transaction.
 */
package com.welvalor.memorizewords.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class QXIndexBeanCursor extends Cursor<QXIndexBean> {
  private static final QXIndexBean_.QXIndexBeanIdGetter ID_GETTER = QXIndexBean_.__ID_GETTER;

  private static final int __ID_userId = QXIndexBean_.userId.id;
  private static final int __ID_word = QXIndexBean_.word.id;
  private static final int __ID_click = QXIndexBean_.click.id;
  private static final int __ID_correct = QXIndexBean_.correct.id;
  private static final int __ID_correctCount = QXIndexBean_.correctCount.id;
  private static final int __ID_error = QXIndexBean_.error.id;
  private static final int __ID_favorite = QXIndexBean_.favorite.id;
  private static final int __ID_newWord = QXIndexBean_.newWord.id;
  private static final int __ID_time = QXIndexBean_.time.id;

  public QXIndexBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, QXIndexBean_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(QXIndexBean entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(QXIndexBean entity) {
    String _userId = entity.getUserId();
    // A null string is paired with property id 0, so its slot is skipped and the property is not
    // written.
    int __id1 = _userId != null ? __ID_userId : 0;
    String _word = entity.getWord();
    int __id2 = _word != null ? __ID_word : 0;

    // The 1 here and the 2 in the next call mark the first and final parts of one put. This part
    // sends both strings and six ints, and unused slots get id 0.
    collect313311(cursor, 0, 1,
        __id1, _userId, __id2, _word, 0, null, 0, null,
        __ID_click, entity.getClick(), __ID_correct, entity.getCorrect(),
        __ID_correctCount, entity.getCorrectCount(), __ID_error, entity.getError(),
        __ID_favorite, entity.getFavorite(), __ID_newWord, entity.getNewWord(),
        0, 0, 0, 0);
    // The final part carries the entity's current id and time. For an entity whose id is 0, the
    // store assigns a new id, and that new id is what this call returns.
    long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_time, entity.getTime(), 0, 0, 0, 0, 0, 0);
    // Writing the id back means a later put of the same object updates this record instead of
    // inserting a second one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<QXIndexBean> {
    @Override
    public Cursor<QXIndexBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new QXIndexBeanCursor(tx, cursor, boxStore);
    }
  }
}
