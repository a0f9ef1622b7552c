package io.super_.cart;

public interface ResultMapper<T> {

  T map(MappingContext context);
}
