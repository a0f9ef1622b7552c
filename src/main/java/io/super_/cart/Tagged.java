package io.super_.cart;

/**
 * Empty interface with no members, usable only as a type tag.
 */
public interface Tagged {

}
