// Stands in for ObjectBox's model builder (see BoxStoreBuilder): the model comes out as lines of
// text, "E name id" for each entity and "P name id" for each of its properties, which the store
// checks its entities against.
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** An entity or property of the model, written as a line of its kind once given its id. */
    abstract class Part<B> {
        private final char kind;
        private final String name;

        Part(char kind, String name) {
            this.kind = kind;
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public B id(int id, long uid) {
            model.append(kind).append(' ').append(name).append(' ').append(id).append('\n');
            return (B) this;
        }
    }

    public class EntityBuilder extends Part<EntityBuilder> {
        EntityBuilder(String name) {
            super('E', name);
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(name);
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder extends Part<PropertyBuilder> {
        PropertyBuilder(String name) {
            super('P', name);
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
