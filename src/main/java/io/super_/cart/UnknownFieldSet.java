/*
 * Keeps protocol buffer fields a parser did not recognise, as parallel arrays of tags and values,
 * so they can be measured and written back out. Each tag packs a field number above three
 * wire-type bits. The wire type fixes the value's Java type: Long for 0 and 1, ByteString for 2, a
 * nested set for 3 and Integer for 5. addField appends entries and clears the cached size,
 * getSerializedSize computes and caches the encoded length, and writeTo emits each field through a
 * ProtoWriter.
 */
package io.super_.cart;

import okio.ByteString;

import com.google.android.gms.internal.measurement.zzko;
import com.google.android.gms.internal.measurement.zzkp;

import java.util.Arrays;

public final class UnknownFieldSet {
	/**
	 * Immutable with zero-length arrays, so addField on it throws before any growth.
	 */
	public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
	/**
	 * Number of used slots; array entries past it are spare capacity.
	 */
	public int count;
	public int[] tags;
	public Object[] values;
	public boolean mutable;
	/**
	 * -1 means not yet computed; addField resets the cache to this value.
	 */
	public int memoizedSize = -1;

	public UnknownFieldSet() {
		this(0, new int[8], new Object[8], true);
	}

	public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
		this.count = count;
		this.tags = tags;
		this.values = values;
		this.mutable = mutable;
	}

	public static UnknownFieldSet newInstance() {
		return new UnknownFieldSet();
	}

	/**
	 * Grows only when the request exceeds the array length. The new length is 1.5 × count, raised
	 * to the request and to at least 8. For example, count 8 needing 9 grows to 12.
	 */
	public final void ensureCapacity(int capacity) {
		if (capacity > tags.length) {
			int newCapacity = count + count / 2;
			if (newCapacity < capacity) {
				newCapacity = capacity;
			}

			if (newCapacity < 8) {
				newCapacity = 8;
			}

			tags = Arrays.copyOf(tags, newCapacity);
			values = Arrays.copyOf(values, newCapacity);
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null) {
			return false;
		} else if (!(o instanceof UnknownFieldSet)) {
			return false;
		} else {
			UnknownFieldSet other = (UnknownFieldSet) o;
			if (count != other.count) {
				return false;
			} else {
				int[] tags = this.tags;
				int[] otherTags = other.tags;
				for (int i = 0; i < count; ++i) {
					if (tags[i] != otherTags[i]) {
						return false;
					}
				}
				Object[] objs = values;
				Object[] otherObjs = other.values;
				int limit = count;
				for (int i = 0; i < limit; ++i) {
					if (!objs[i].equals(otherObjs[i])) {
						return false;
					}
				}
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		int hash;
		int tmpHash;
		hash = (this.count + 527) * 31;
		tmpHash = 17;
		for (int i = 0; i < this.count; i++) {
			tmpHash =  tmpHash * 31 + this.tags[i];
		}

		int hash2 = tmpHash;
		tmpHash = 17;

		for (int i = 0; i < this.count; i++) {
			tmpHash = tmpHash * 31 + this.values[i].hashCode();
		}

		return (hash + hash2) * 31 + tmpHash;
	}

	/**
	 * Sums each field's key size plus its value size and caches the total, so an empty set caches
	 * 0. Fixed64 adds 8, fixed32 adds 4, and length-delimited adds the byte count and its length
	 * prefix. A group adds the nested set's size plus twice a per-field size, one for each framing
	 * tag.
	 */
	public final int getSerializedSize() {
		int size = memoizedSize;
		if (size == -1) {
			size = 0;
			int i = 0;
			while (true) {
				int tag;
				int tagFieldNumber;
				int tagWireType;
				if (i < count) {
					tag = tags[i];
					tagFieldNumber = tag >>> 3;
					tagWireType = tag & 7;
					int tmpSize;
					if (tagWireType != 0) {
						if (tagWireType != 1) {
							if (tagWireType != 2) {
								if (tagWireType != 3) {
									if (tagWireType == 5) {
										((Integer) values[i]).intValue();
										tmpSize = com.google.android.gms.internal.measurement.b.o(tagFieldNumber << 3) + 4;
										size += tmpSize;
									} else {
										// Any other wire type, such as 4, stops the size
										// calculation with IllegalStateException.
										int errorCode = zzkp.a;
										zzko cause = new zzko();
										throw new IllegalStateException(cause);
									}
								} else {
									int nestedPayloadSize = com.google.android.gms.internal.measurement.b.J(tagFieldNumber);
									tmpSize = ((UnknownFieldSet) values[i]).getSerializedSize() + nestedPayloadSize + nestedPayloadSize;
									size += tmpSize;
								}
							} else {
								ByteString tmpValue = (ByteString) values[i];
								int keyTagSize = com.google.android.gms.internal.measurement.b.o(tagFieldNumber << 3);
								int tmpLen = tmpValue.size();
								tmpSize = keyTagSize + tmpLen + com.google.android.gms.internal.measurement.b.o(tmpLen);
								size += tmpSize;
							}
						} else {
							((Long) values[i]).longValue();
							tmpSize = com.google.android.gms.internal.measurement.b.o(tagFieldNumber << 3) + 8;
							size += tmpSize;
						}
					} else {
						long value = ((Long) values[i]).longValue();
						tmpSize = com.google.android.gms.internal.measurement.b.o(tagFieldNumber << 3) + com.google.android.gms.internal.measurement.b.p(value);
						size += tmpSize;
					}
					++i;
					continue;
				}
				memoizedSize = size;
				return size;
			}
		}
		return size;
	}

	/**
	 * Appends in insertion order and keeps repeated tags as separate entries.
	 */
	public final void addField(int tag, Object value) {
		if (!mutable) {
			throw new UnsupportedOperationException();
		} else {
			ensureCapacity(count + 1);
			tags[count] = tag;
			values[count] = value;
			++count;
			// The cached size is now stale, so it is cleared.
			memoizedSize = -1;
		}
	}

	/**
	 * Writes fields in insertion order, and the writer must be a ProtoWriter or the casts fail. A
	 * group is framed by tags with wire types 3 and 4 around the nested set's own fields.
	 */
	public final void writeTo(MarkerEight writer) {
		if (count != 0) {
			for (int i = 0; i < count; ++i) {
				int tag = tags[i];
				Object value = values[i];
				int fieldNumber = tag >>> 3;
				int wireType = tag & 7;
				if (wireType != 0) {
					long longValue;
					if (wireType != 1) {
						if (wireType != 2) {
							if (wireType != 3) {
								if (wireType != 5) {
									// Unknown wire types fail here with RuntimeException, while
									// getSerializedSize uses IllegalStateException.
									int errorCode = zzkp.a;
									zzko cause = new zzko();
									throw new RuntimeException(cause);
								}

								int intValue = (Integer) value;
								((ProtoWriter) writer).writeFixed32(fieldNumber, intValue);
							} else {
								ProtoWriter protoWriter = (ProtoWriter) writer;
								protoWriter.output.writeTag(fieldNumber, 3);
								((UnknownFieldSet) value).writeTo(writer);
								protoWriter.output.writeTag(fieldNumber, 4);
							}
						} else {
							ByteString bytes = (ByteString) value;
							((ProtoWriter) writer).writeBytes(fieldNumber, bytes);
						}
					} else {
						longValue = (Long) value;
						((ProtoWriter) writer).writeFixed64(fieldNumber, longValue);
					}
				} else {
					long longValue = (Long) value;
					((ProtoWriter) writer).writeInt64(fieldNumber, longValue);
				}
			}

		}
	}
}
