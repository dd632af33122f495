/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.value;

/** An instance of a class of the host's type system, whose members are of type T. */
public interface ClassInstance<T> {
}
