/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.depot.script;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.depot.DepotObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/** An NSH script of the depot with its parameters, in order. */
public class NSHScript extends DepotObject {
    private final List<NSHScriptParam> params;

    public NSHScript(ResultSet rs) throws SQLException, BlException {
        super(rs);
        params = DBServiceImpl.query("SELECT nsh_parameter_id, name, description, command_argument, default_value, parameter_flags"
                + " FROM nsh_script_param WHERE depot_object_id = ? AND depot_object_version_id = ? ORDER BY position, nsh_parameter_id",
                r -> new NSHScriptParam(r.getInt(1), r.getString(2), r.getString(3), r.getString(4), r.getString(5), r.getInt(6)),
                getDepotObjectId(), getDepotObjectVersionId());
    }

    public List<NSHScriptParam> getNSHParams() { return params; }
}
