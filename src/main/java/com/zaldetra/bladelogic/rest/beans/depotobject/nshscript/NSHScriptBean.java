/*
 * Builds one NSH script depot object from the current row of a database result set.
 * DepotObjectBean reads the shared depot columns, and this class reads the script-specific ones.
 * The constructor turns the stored option value into a script type name through NSHScriptTypeEnum
 * and picks a repository label from the external-repository flag. Parameter details are not read
 * from the row; callers attach them afterwards through the setter.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.nshscript;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectBean;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptParamNameValue;
import com.zaldetra.bladelogic.rest.beans.types.INSHScriptObjectType;
import com.zaldetra.bladelogic.rest.types.NSHScriptTypeEnum;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * This class implements interface INSHScript and populates NSH script details using NSH script properties stored in database.
 * 
 * 
 *
 */
public class NSHScriptBean extends DepotObjectBean implements INSHScript,INSHScriptDetails {
	
			/**
			 * Taken from option_value; ResultSet.getInt yields 0 when that column is SQL NULL.
			 */
			private Integer typeId;
			private String typeName;
			private String repositoryType;
			private boolean externalRepository;
			private String BSA_STORAGE="TSSA Repository";
			private String GIT_STORAGE="Git Repository";
			private List<INSHScriptParamNameValue> nshScriptParameterNameValues;
			
			/**
			 * Reads only the row the cursor is currently on, so the caller must position the
			 * cursor first; super(rs) runs first so the inherited fields, objectType included, are
			 * set.
			 */
			public NSHScriptBean(ResultSet rs) throws SQLException, BlRemoteException, BlException {
				super(rs);
				typeId = rs.getInt("option_value");
				NSHScriptTypeEnum type = NSHScriptTypeEnum.fromValue(typeId);
				// The name is taken from the enum entry that matches typeId, so script_type and
				// script_type_id always describe the same entry.
				typeName = type.getScriptType();
				externalRepository = rs.getBoolean("is_external_repository");
				// A true flag selects the Git label. False selects the TSSA label, and so does SQL
				// NULL, which getBoolean reads as false.
				if (externalRepository){
					this.repositoryType = GIT_STORAGE;
				} else {
					this.repositoryType = BSA_STORAGE;
				}
			
			}

			@Override
			public INSHScriptObjectType getObjectType() {
				// The cast depends on DepotObjectBean having stored an INSHScriptObjectType for
				// this row; any other type throws ClassCastException here.
				return (INSHScriptObjectType) objectType;
				}

			@Override
			public String getFileExtension() {
				return null;
			}		
			
			@Override
			public String getRepositoryType(){
				return repositoryType;
			}
			
			@Override
			public String getScriptType(){
				return this.typeName;
			}
			
			@Override
			public Integer getScriptTypeId(){
				return this.typeId;
			}

			@Override
			public List<INSHScriptParamNameValue> getNSHScriptParameterNameValues() {
				return this.nshScriptParameterNameValues;
			}

			@Override
			public void setNSHScriptParameterNameValues(List<INSHScriptParamNameValue> nshScriptParameterNameValues) {
				// Stores the caller's list reference, so later changes the caller makes to that
				// list show up in this bean's output.
				this.nshScriptParameterNameValues=nshScriptParameterNameValues;
			}

}
