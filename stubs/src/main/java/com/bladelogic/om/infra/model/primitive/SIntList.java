/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.primitive;

import java.util.ArrayList;

/** A list of ints the host passes around (server ids of a schedule). */
public class SIntList extends ArrayList<Integer> {
}
