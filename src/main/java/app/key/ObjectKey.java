/*
 * Wraps any non-null object as a cache key: the digest receives the bytes of the object's string
 * form in CacheKey.CHARSET, while equals and hashCode delegate to the wrapped object.
 */
package app.key;

import load.CacheKey;

import java.security.MessageDigest;

import util.Preconditions;

/**
 * A key that wraps an object; the object's string form is fed to the digest,
 * while equality and hash code come from the object itself.
 */
public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Only toString reaches the digest, so two objects with matching string forms produce the same
    // digest even when equals says they differ.
    messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
  }

  @Override
  public boolean equals(Object same) {
    if (same instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) same;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + object +
        '}';
  }
}
