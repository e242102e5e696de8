package io.realm;

/** Stand-in for Realm (see Realm): the base of every stored class. */
public abstract class RealmObject {
}
