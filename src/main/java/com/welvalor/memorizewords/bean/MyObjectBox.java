/*
 * Builds the database model for the single entity QXIndexBean and hands it to a store builder.
 * builder() calls getModel(), which records the last-used entity, index and relation ids,
 * describes each property with its model id and type, and serializes the model to bytes. builder()
 * then registers the entity metadata instance from QXIndexBean_ so the store can map objects to
 * that model.
 */
package com.welvalor.memorizewords.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(QXIndexBean_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity id pair must equal the id pair given to the entity itself below. Index and
    // relation ids stay zero because this model declares neither.
    modelBuilder.lastEntityId(2, 650090490262280192L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityQXIndexBean(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityQXIndexBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("QXIndexBean");
    // lastPropertyId must name the highest property id in use: here 19, with the same uid as
    // error. Property ids are not contiguous (1, 2, 3, 11, 12, 14, 15, 17, 18, 19), so a new
    // property needs id 20, not the next unused gap.
    entityBuilder.id(2, 650090490262280192L).lastPropertyId(19, 641288092041489496L);
    // Only this property carries the ID flag, which makes it the key the cursor fills in on put.
    entityBuilder.property("id", PropertyType.Long).id(1, 6366820321419020055L)
        .flags(PropertyFlags.ID);
    entityBuilder.property("userId", PropertyType.String).id(2, 6718069417675510131L);
    entityBuilder.property("word", PropertyType.String).id(3, 4307065682644870556L);
    entityBuilder.property("click", PropertyType.Int).id(18, 4386237688060810993L);
    entityBuilder.property("correct", PropertyType.Int).id(11, 4369549326689307422L);
    entityBuilder.property("correctCount", PropertyType.Int).id(12, 6808099718598974950L);
    entityBuilder.property("error", PropertyType.Int).id(19, 641288092041489496L);
    entityBuilder.property("favorite", PropertyType.Int).id(14, 887169519747998159L);
    entityBuilder.property("newWord", PropertyType.Int).id(15, 7795529487994628790L);
    entityBuilder.property("time", PropertyType.Int).id(17, 151687225860759374L);
    entityBuilder.entityDone();
  }
}
