/*
 * Errata depot object built from a result-set row. DepotSoftwareBean reads the shared software
 * columns and container handling, and this constructor copies the errata columns as plain strings.
 * Dates, severity and CVE IDs are kept exactly as stored, with no parsing or splitting.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareErrata;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotSoftwareErrataBean extends DepotSoftwareBean implements IDepotSoftwareErrata {

	private String cveIds;
	private String osArch;
	private String severity;
	private String topic;
	private String errataType;
	private String issueDate;
	private String synopsis;
	private String advisory;
	
	/**
	 * Reads the errata_* columns from the current row; each field is null wherever its column is
	 * SQL NULL.
	 */
	public DepotSoftwareErrataBean(ResultSet rs, Boolean isParentCatalog)
			throws SQLException, BlRemoteException, BlException {
		super(rs);
		advisory = rs.getString("errata_advisory");
		synopsis = rs.getString("errata_synopsis");
		issueDate = rs.getString("errata_issue_date");
		errataType = rs.getString("errata_type");
		topic = rs.getString("errata_topic");
		severity = rs.getString("errata_severity");
		osArch = rs.getString("errata_supported_os_arch");
		cveIds = rs.getString("errata_cve_ids");
	}

	@Override
	public String getAdvisory() {
		return this.advisory;
	}

	@Override
	public String getSynopsis() {
		return this.synopsis;
	}

	@Override
	public String getIssueDate() {
		return this.issueDate;
	}

	@Override
	public String getErrataType() {
		return this.errataType;
	}

	@Override
	public String getTopic() {
		return this.topic;
	}

	@Override
	public String getSeverity() {
		return this.severity;
	}

	@Override
	public String getOsArch() {
		return this.osArch;
	}

	@Override
	public String getCveIds() {
		return this.cveIds;
	}

	@Override
	public IObjectTypeDepotSoftwareErrata getObjectType() {
		// The cast requires DepotObjectBean to have stored an IObjectTypeDepotSoftwareErrata for
		// this row; otherwise ClassCastException.
		return (IObjectTypeDepotSoftwareErrata) this.objectType;
	}

}
