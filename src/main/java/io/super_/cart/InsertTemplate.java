package io.super_.cart;

public abstract class InsertTemplate<T> extends SharedStatement {
    public InsertTemplate(DatabaseHandle database) {
        super(database);
    }

    public abstract void bind(CompiledStatement statement, T item);

    /**
     * Releasing in finally hands the shared statement back even when bind or executeInsert throws.
     */
    public final void insert(T item) {
        CompiledStatement statement = this.acquire();

        try {
            this.bind(statement, item);
            statement.executeInsert();
        } finally {
            this.release(statement);
        }

    }
}
