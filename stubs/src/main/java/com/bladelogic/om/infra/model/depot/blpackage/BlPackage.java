/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.depot.blpackage;

import com.bladelogic.om.infra.model.depot.DepotObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A BL package of the depot (its local parameters are those of DepotObject). */
public class BlPackage extends DepotObject {
    public BlPackage(ResultSet rs) throws SQLException { super(rs); }
}
