/*
 * Builds the list-row header for an NSH script job from a database result row. JobHeaderBean reads
 * the shared job columns using the given group name. The nshscript_id column is then used to load
 * the latest version of that script and to build its group path plus name.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.bladelogic.om.infra.app.api.NSHScriptService;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.depot.script.NSHScript;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.DepotObjectHeaderBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.JobHeaderBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class NshscriptJobHeaderBean extends JobHeaderBean implements INSHScriptJobHeader {
	
		private INSHScriptObjectHeader nshscript;

		public NshscriptJobHeaderBean() {

		}

		public NshscriptJobHeaderBean(ResultSet rs, NSHScriptService nshscriptService, String groupName) throws SQLException, BlException {
			super(rs, groupName);
				
        	// Unlike the full job bean, the header id here is the raw column value, and the script
        	// is found by id rather than by a stored key.
        	final int nshscriptId = rs.getInt("nshscript_id");
        	final NSHScript scriptObj = nshscriptService.findLatestById(nshscriptId);
    		
			// 5001 is the NSH script group type
			String nshScriptQualifiedName = GroupFactory.getInstance().getQualifiedGroupName(5001, scriptObj.getGroupId());
			nshScriptQualifiedName = nshScriptQualifiedName + "/" + scriptObj.getName() ;
        	nshscript = new DepotObjectHeaderBean(nshscriptId, nshScriptQualifiedName);
		}

		@Override
		public INSHScriptObjectHeader getNshScript() {
			return nshscript;
		}
		
		@Override
		public void setNshScript(INSHScriptObjectHeader nshscript) {
			this.nshscript = nshscript;
		}
	}
