/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.shared.util;

/** Two values: the first (var) and the second (value). */
public interface ObjectPair<V, W> {
    V var();

    W value();
}
