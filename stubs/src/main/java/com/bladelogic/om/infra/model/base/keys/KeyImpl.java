/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

import java.util.Arrays;

/** A key of ids: equal when of the same class with the same ids. */
abstract class KeyImpl implements DBKey {
    final int[] ids;

    KeyImpl(int... ids) { this.ids = ids; }

    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && Arrays.equals(ids, ((KeyImpl) o).ids); }

    @Override
    public int hashCode() { return Arrays.hashCode(ids); }

    @Override
    public String toString() { return getClass().getSimpleName() + Arrays.toString(ids); }
}
