/*
 * Serves template data to REST callers in two ways: a paged, filtered list read through a named
 * SQL query, and one template fetched by id from the platform's template service. getAllTemplates
 * gives the paging and filter settings to a Query built from the "get_all_templates" key, maps
 * each row to a base bean, and returns the list with a total count read from the rows.
 * getTemplateById copies each field of the latest template version into a full bean. The two
 * methods share no state apart from the logger.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.template.TemplateService;
import com.bladelogic.om.infra.model.template.TemplateSvr;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplate;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplateList;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplateReference;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateBaseBean;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateBean;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateListBean;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateUtil;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class RestTemplateService {

	private Logger log = RestLoggerUtil.getLogger(RestTemplateService.class);
	
	public static final String FILTER_NAME = "name";
	public static final String FILTER_TEMPLATE_ID = "id";

	public ITemplateList getAllTemplates(PagingParams pagingParams,
			FilterParams filterParams) throws BlException {
		log.info("Entering getAllTemplates");
		// Stays 0 when the query returns no rows, so an empty result reports a total of zero.
		int totalRecords = 0;

		ResultSet rs = null;
		String queryStringKey = null;
		List<ITemplateReference> templatesBean = new ArrayList<ITemplateReference>();

		try {
			queryStringKey = "get_all_templates";
			Query query = new Query(queryStringKey);
			query.setPagingParams(pagingParams);
			query.setFilterParams(filterParams);

			rs = query.execute();
			while (rs.next()) {
				// Overwritten on every row, so the value returned is total_records from the last
				// row read.
				totalRecords = rs.getInt("total_records");
				TemplateBaseBean bean = new TemplateBaseBean(rs);
				templatesBean.add(bean);
			}

		} catch (SQLException | IOException e) {
			// SQL and IO failures are wrapped so callers deal with one checked type, BlException.
			throw new BlException(e);
		} finally {
			// Runs on success and on failure, so the result set is released even when building a
			// bean from a row throws.
			DBServiceImpl.cleanupResources(rs);
		}
		return new TemplateListBean(templatesBean, totalRecords);
	}

	public ITemplate getTemplateById(Integer templateId) throws BlException,
			NotFoundException {
		// This lookup uses the platform service singleton, not the SQL query path that the listing
		// uses.
		TemplateService templateService = ServiceService.getInstance()
				.getTemplateService();
		// Only the latest version is read, and the bean's version id comes from it.
		TemplateSvr templateSvr = templateService.findLatestById(templateId);

		TemplateBean templateBean = new TemplateBean();

		// The id is taken from the argument, not from templateSvr.
		templateBean.setId(templateId);
		templateBean.setName(templateSvr.getName());
		templateBean.setVersionId(templateSvr.getTemplateVersionId());
		templateBean.setBlacl(templateSvr.getBlAclId());

		// Pairs the creator's user id with the creator's name.
		BLUserBean user = new BLUserBean(templateSvr.getCreatedByUserId(),
				templateSvr.getUserCreated());
		templateBean.setCreatedBy(user);

		// Both dates become strings through toString, so their format follows the date type, and a
		// null date throws NullPointerException here.
		templateBean.setDateCreated(templateSvr.getDateCreated().toString());
		templateBean.setDateModified(templateSvr.getDateModified().toString());
		templateBean.setDescription(templateSvr.getDescription());

		// The raw group id is turned into the group value the bean expects.
		templateBean.setGroup(TemplateUtil.setTemplateGroup(templateSvr
				.getGroupId()));

		BLUserBean m_user = new BLUserBean(templateSvr.getModifiedByUserId(),
				templateSvr.getUserModified());
		templateBean.setModifiedBy(m_user);

		return templateBean;
	}

}
