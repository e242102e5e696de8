package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm (see Realm): the objects a query found, in the order they were stored. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
}
