/*
 * Acts as a reusable SQL query whose bind arguments sit in per-type arrays indexed from 1. The
 * arrays are pooled in a static TreeMap keyed by capacity. obtain hands out the smallest pooled
 * statement that is large enough, the write methods record a type code and a value per slot,
 * bindTo replays them onto a program, and release returns the statement to the pool. Callers are
 * expected to go obtain, write, bindTo, then release.
 */
package io.super_.cart;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class PooledStatement implements SupportSQLiteQuery, TypedValueWriter {
    public static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();
    public volatile String sql;
    public int bindCount;
    public final int capacity;
    /**
     * Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; 0 marks a slot never written,
     * which bindTo skips.
     */
    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    @Override
    public final void bindTo(SupportSQLiteProgram np) {
        // Only slots 1 to bindCount are bound, so slots above it left from a larger earlier use
        // are ignored. Each slot in range must be rewritten, though, because reused arrays keep
        // their old entries.
        for (int i = 1; i <= this.bindCount; i++) {
            int i3 = this.bindTypes[i];
            if (i3 == 1) {
                np.bindNull(i);
            } else if (i3 == 2) {
                np.bindLong(i, this.longValues[i]);
            } else if (i3 == 3) {
                np.bindDouble(i, this.doubleValues[i]);
            } else if (i3 == 4) {
                np.bindString(i, this.stringValues[i]);
            } else if (i3 == 5) {
                np.bindBlob(i, this.blobValues[i]);
            }
        }
    }

    /**
     * Does nothing; the statement goes back to the pool only through release.
     */
    @Override
    public final void close() {
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    /** The number of bind arguments the statement was obtained for. */
    @Override
    public final int getArgCount() {
        return this.bindCount;
    }

    @Override
    public final void writeBytes(int i, byte[] bArr) {
        this.bindTypes[i] = 5;
        this.blobValues[i] = bArr;
    }

    @Override
    public final void writeLong(int i, long j) {
        this.bindTypes[i] = 2;
        this.longValues[i] = j;
    }

    @Override
    public final void writeNull(int i) {
        this.bindTypes[i] = 1;
    }

    @Override
    public final void writeString(int i, String str) {
        this.bindTypes[i] = 4;
        this.stringValues[i] = str;
    }

    public static PooledStatement obtain(String str, int i) {
        PooledStatement pooledStatement;
        TreeMap<Integer, PooledStatement> treeMap = POOL;
        synchronized (treeMap) {
            // The ceiling lookup picks the smallest capacity that is at least i: with capacities 2
            // and 8 pooled, a request for 5 takes the 8, and a request for 9 builds a new
            // statement.
            Map.Entry<Integer, PooledStatement> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(i));
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                pooledStatement = ceilingEntry.getValue();
                pooledStatement.sql = str;
                // bindCount is the requested count, so a reused larger statement reports i
                // arguments, not its capacity.
                pooledStatement.bindCount = i;
            } else {
                pooledStatement = new PooledStatement(i);
                pooledStatement.sql = str;
                pooledStatement.bindCount = i;
            }
        }
        return pooledStatement;
    }

    // Returns this statement to the pool; once the pool exceeds 15 entries the largest ones are dropped until 10 remain.
    public final void release() {
        TreeMap<Integer, PooledStatement> treeMap = POOL;
        synchronized (treeMap) {
            // The key is capacity, so releasing a second statement of the same capacity replaces
            // the pooled one.
            treeMap.put(Integer.valueOf(this.capacity), this);
            if (treeMap.size() > 15) {
                Iterator<Integer> it = treeMap.descendingKeySet().iterator();
                // With 16 entries this is 6, so the six highest capacities are removed through the
                // descending iterator.
                int size = treeMap.size() - 10;
                while (true) {
                    int i = size - 1;
                    if (size > 0) {
                        it.next();
                        it.remove();
                        size = i;
                    } else {
                        break;
                    }
                }
            }
        }
    }

    public PooledStatement(int i) {
        this.capacity = i;
        // One extra slot lets SQL bind indices 1 to i be used directly, leaving index 0 unused.
        int i3 = i + 1;
        this.bindTypes = new int[i3];
        this.longValues = new long[i3];
        this.doubleValues = new double[i3];
        this.stringValues = new String[i3];
        this.blobValues = new byte[i3][];
    }
}
