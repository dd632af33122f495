/*
 * Builds a remediation context for a finished compliance job run by choosing which components get
 * repaired and against which compliance definition: a whole root rule group, a sub-group or a
 * single rule. createRemediationContext first confirms that each job template allows the REPAIR
 * operation and loads the run's root groups. It then hands off to one of three builders, depending
 * on whether the request names servers, names nothing, or names a template, group or rule. Each
 * builder returns a map from component header to definition, which is reduced to a summary map and
 * passed to the remediation context service. Only rules whose repair option is DEPLOY_OBJECT count
 * as remediable, and the root-group and server builders raise a 404 ResponseStatusException when
 * their map ends empty.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.compliance.ComplianceDefinition;
import com.bladelogic.om.infra.compliance.ComplianceRule;
import com.bladelogic.om.infra.compliance.ComplianceRuleGroup;
import com.bladelogic.om.infra.compliance.job.ComplianceJob;
import com.bladelogic.om.infra.compliance.job.ComplianceJobResultRootGroups;
import com.bladelogic.om.infra.compliance.job.ComplianceJobResultService;
import com.bladelogic.om.infra.compliance.job.RemediationContext;
import com.bladelogic.om.infra.compliance.job.RemediationContextService;
import com.bladelogic.om.infra.compliance.shared.ComplianceResultSummaryContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.base.SJobTemplate;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SComponentKey;
import com.bladelogic.om.infra.model.base.keys.STemplateKey;
import com.bladelogic.om.infra.model.base.views.MComponentHeaderView;
import com.bladelogic.om.infra.model.base.views.MTemplateHeaderView;
import com.bladelogic.om.infra.model.template.OperationType;
import com.bladelogic.om.infra.model.template.RepairOption;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobServer;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class ComplianceRemediationContextHelper {
    private Logger log = RestLoggerUtil.getLogger(ComplianceRemediationContextHelper.class);
    /**
     * Supplies the template, compliance job result and remediation context services. All other
     * working data lives in locals, so calls share no state beyond this wrapper and the logger.
     */
    private RestServiceServiceWrapper serviceServiceWrapper;

    public ComplianceRemediationContextHelper(RestServiceServiceWrapper serviceServiceWrapper) {
        this.serviceServiceWrapper = serviceServiceWrapper;
    }

    private void checkAndThrowExceptionIfTemplateRemediationMissing(STemplateKey templateKey)
            throws BlRemoteException, BlException {
        // The latest header of the template is checked, looked up by template id rather than by
        // the key's own version. A missing REPAIR operation ends the whole request with 404 before
        // any context is built.
        MTemplateHeaderView headerView = this.serviceServiceWrapper.getTemplateService().findLatestHeaderViewByTemplateId(templateKey.getTemplateId());
        if (!this.serviceServiceWrapper.getTemplateService().getAllowedOperations(headerView.getDBKey()).contains(OperationType.REPAIR)) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Template present in job run don't have remediation option available");
        }
    }

    /**
     * A group counts as remediable if its own active immediate rules, or those of its direct child
     * groups, include a DEPLOY_OBJECT rule; grandchildren are not examined. Example: a root with
     * no deployable rules, child A with none, and A's child B with one gives false.
     */
    private boolean checkIfGroupHasRemediations(ComplianceRuleGroup ruleGroup) {
        List rules = ruleGroup.getActiveImmediateComplianceRules();
        boolean doesRulesHasRemediationPresent = checkIfRulesHasRemediationAvailable(rules);
        if (doesRulesHasRemediationPresent) {
            return true;
        } else {
            List groups = ruleGroup.getChildComplianceRuleGroups();
            // A null or empty child list falls through to false.
            if (null != groups && groups.size() > 0) {
                Iterator groupIterator = groups.iterator();

                while(groupIterator.hasNext()) {
                    Object groupObj = groupIterator.next();
                    ComplianceRuleGroup group = (ComplianceRuleGroup)groupObj;
                    boolean doesChildRulesHasRemediationPresent = this.checkIfRulesHasRemediationAvailable(group.getActiveImmediateComplianceRules());
                    if (doesChildRulesHasRemediationPresent) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * A null or empty list gives false. The loop stops at the first rule whose repair option
     * equals DEPLOY_OBJECT; any other option does not count.
     */
    private boolean checkIfRulesHasRemediationAvailable(List rules) {
        if (null != rules && rules.size() > 0) {
            Iterator ruleIterator = rules.iterator();

            while(ruleIterator.hasNext()) {
                Object ruleObj = ruleIterator.next();
                ComplianceRule rule = (ComplianceRule)ruleObj;
                // equals is called on the option value, so each rule's repair action and its
                // option must be non-null.
                if (rule.getRepairAction().getRepairOption().equals(RepairOption.DEPLOY_OBJECT)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns a lazy stream of the run's components whose template id matches. The filter runs
     * only when the caller consumes the stream, which can happen once. An unknown template id
     * yields an empty stream, not an exception.
     */
    private Stream<MComponentHeaderView> getTemplateComponents(ComplianceJobResultRootGroups complianceJobResultRootGroups, int templateId)
            throws BlException {
        Collection<MComponentHeaderView> templateHeader = complianceJobResultRootGroups.getComponents();
        Stream<MComponentHeaderView> templateComponents = templateHeader.stream().filter((componentView) -> {
            return componentView.getTemplateKey().getTemplateId() == templateId;
        });
        if (templateComponents == null) {
            throw new BlException(String.format("Cannot find template_id: %d", templateId));
        } else {
            return templateComponents;
        }
    }

    /**
     * Resolves the template id and owning group id for a rule or group in one run through a named
     * query. A null groupId or ruleId is still passed as a parameter, and only the first row is
     * read.
     */
    private RuleDetails getDetailsForRule(Integer jobRunId, Integer groupId, Integer ruleId) throws BlException, ResponseStatusException {
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        ResultSet rs = null;
        RuleDetails details = new RuleDetails();
        params.put("JOB_RUN_ID", jobRunId);
        params.put("CR_GROUP_ID", groupId);
        params.put("COMPLIANCE_RULE_ID", ruleId);

        try {
            Query query = new Query("get_templateId_for_compliance_rule_remediation_by_groupId_or_ruleId", params);
            rs = query.execute();
            // No row gives 404, and the message names the group when groupId is given, otherwise
            // the rule. Example: groupId null and ruleId 15 give "Cannot find rule_id: 15".
            if (!rs.next()) {
                String message = groupId == null ? String.format("Cannot find rule_id: %d", ruleId) : String.format("Cannot find rule_group_id: %d", groupId);
                throw new ResponseStatusException(HttpStatus.NOT_FOUND, message);
            } else {
                details.setTemplateId(rs.getInt("template_id"));
                // JDBC getInt returns 0 for SQL NULL, so a null group column yields group id 0.
                details.setGroupId(rs.getInt("CR_GROUP_ID"));
                return details;
            }
        } catch (IOException | SQLException e) {
            // I/O and SQL errors are wrapped as BlException; the 404 above is not caught here and
            // propagates.
            throw new BlException(e);
        } finally {
            // Closes the result set on every path, including the 404 throw.
            DBServiceImpl.cleanupResources(rs);
        }
    }

    /**
     * The given group itself or its direct children are searched. No match throws BlException,
     * which callers log or skip.
     */
    private ComplianceRuleGroup getGroupComponents(ComplianceRuleGroup rootRuleGroup, int groupId) throws BlException {
        if (groupId == rootRuleGroup.getId()) {
            return rootRuleGroup;
        }
        List<ComplianceRuleGroup> subGroups = rootRuleGroup.getChildComplianceRuleGroups();
        ComplianceRuleGroup currentRuleGroup = (ComplianceRuleGroup)subGroups.stream().filter((ruleGroup) -> {
            return groupId == ruleGroup.getId();
        }).findFirst().orElse(null);
        if (currentRuleGroup == null) {
            throw new BlException(String.format("Cannot find rule_group_id: %d", groupId));
        } else {
            return currentRuleGroup;
        }
    }

    public RemediationContext createRemediationContext(IRemediateComplianceJobRequest request , ComplianceJob complianceJob) throws BlRemoteException, NotFoundException, BlException {
        try {
            // Every job template is validated in turn, and the collected keys go to the
            // remediation context service along with the summary.
            List<SJobTemplate> templates = complianceJob.getSJobTemplateList();
            List<STemplateKey> templateList = new ArrayList();
            Iterator templateIterator = templates.iterator();

            while(templateIterator.hasNext()) {
                SJobTemplate template = (SJobTemplate)templateIterator.next();
                this.checkAndThrowExceptionIfTemplateRemediationMissing(template.getTemplateKey());
                templateList.add(template.getTemplateKey());
            }

            ComplianceJobResultService jobResultService = this.serviceServiceWrapper.getComplianceJobResultService();
            RemediationContextService rcs = this.serviceServiceWrapper.getRemediationContextService();
            ComplianceJobResultRootGroups rootGroup = jobResultService.findRootComponentGroups(complianceJob.getDBKey(), request.getJobRunId());
            // Typed as Object because the builders return differently typed maps; it is cast back
            // to Map when summarised.
            Object resultContext = null;
            List<IRemediateComplianceJobServer> serverRemediations = request.getServerRemediations();
            // A non-empty server list takes precedence, and the template, group and rule ids then
            // only narrow what is repaired on those servers.
            if (null != serverRemediations && serverRemediations.size() > 0) {
                resultContext = this.buildContextForSelectedServerRemediation(rootGroup, request.getJobRunId(), serverRemediations, request.getTemplateId(), request.getRuleGroupId(), request.getRuleId());
            } else if (request.getTemplateId() == null && request.getRuleId()  == null && request.getRuleGroupId() == null) {
                resultContext = this.buildContextForRootGroup(rootGroup);
            } else {
                // At least one id is present here. Example: ruleId 7 alone makes getDetailsForRule
                // find the template and group, then each component of that template maps to rule
                // 7.
                resultContext = this.buildContextForRuleRemediation(rootGroup, request.getJobRunId(), request.getTemplateId(), request.getRuleGroupId(), request.getRuleId());
            }

            // The component-to-definition map becomes a component-key-to-DB-key map, and its size
            // is what gets logged.
            Map<SComponentKey, DBKey> summaryContext = ComplianceResultSummaryContext.getSummaryContext((Map)resultContext);
            log.info(String.format("Number of components selected for which remediation operation needs to be performed is %d", summaryContext.size()));
            return rcs.createRemediationContext(complianceJob.getDBKey(), request.getJobRunId(), summaryContext, false, templateList);
        } catch (BlRemoteException e) {
            throw new BlRemoteException("Error in creating remediation context : ", e);
        } catch (BlException e) {
            throw new BlException("Error in creating remediation context : ", e);
        } catch (NotFoundException e) {
            throw new NotFoundException("Error in creating remediation context : ", e);
        }
    }

    /**
     * When templateId is absent, both the template and the group are taken from the database, and
     * the looked-up group replaces any group id the request gave.
     */
    private Map<MComponentHeaderView, ? extends ComplianceDefinition> buildContextForRuleRemediation(ComplianceJobResultRootGroups complianceJobResultRootGroups, Integer jobRunId, Integer templateId, Integer ruleGroupId, Integer ruleId) throws BlException {
        Map<MComponentHeaderView, ComplianceDefinition> contextMap = new HashMap();
        Stream<MComponentHeaderView> templateComponents = null;
        RuleDetails details = null;
        if (templateId == null) {
            details = this.getDetailsForRule(jobRunId, ruleGroupId, ruleId);
            templateId = details.getTemplateId();
            ruleGroupId = details.getGroupId();
        }

        // Copied into an effectively final local because ruleGroupId may be reassigned above,
        // which stops the lambda from capturing it.
        Integer groupId = ruleGroupId;
        templateComponents = this.getTemplateComponents(complianceJobResultRootGroups, templateId);
        templateComponents.forEach((templateComponent) -> {
            ComplianceRuleGroup rootRuleGroup = complianceJobResultRootGroups.getRootGroup(templateComponent);
            RuleDetails details1 = null;
            // Each component first maps to its root group, and later puts overwrite that with the
            // narrower group and then the rule, so the final value is the most specific definition
            // requested.
            contextMap.put(templateComponent, rootRuleGroup);

            try {
                ComplianceRuleGroup groupRootGroup = null;
                if (groupId != null) {
                    groupRootGroup = this.getGroupComponents(rootRuleGroup, groupId);
                    // ResponseStatusException is not a BlException, so this escapes the catch
                    // below and aborts the whole build instead of dropping one component.
                    if (!this.checkIfGroupHasRemediations(groupRootGroup)) {
                        throw new ResponseStatusException(HttpStatus.NOT_FOUND, String.format("No repairable components exist. Remediation is not possible for rule_group_id: %d", groupId));
                    }

                    contextMap.put(templateComponent, groupRootGroup);
                }

                if (ruleId != null) {
                    ComplianceRule ruleToRemediate = this.getRuleForRemediation(rootRuleGroup, groupId, ruleId);
                    contextMap.put(templateComponent, ruleToRemediate);
                    if (contextMap.isEmpty()) {
                        throw new ResponseStatusException(HttpStatus.NOT_FOUND, String.format("No repairable components exist. Remediation is not possible for rule_id: %d", ruleId));
                    }
                }
            } catch (BlException e) {
                // A group not found for this component removes it from the map and the loop goes
                // on; the map may end empty, and this builder raises no 404 for that.
                contextMap.remove(templateComponent);
                this.log.info("Exception while remediation: "+e);
            }

        });
        return contextMap;
    }

    /**
     * The group is searched as getGroupComponents does, and the rule among that group's
     * active immediate rules. A rule id absent there, or not DEPLOY_OBJECT, gives 404.
     */
    private ComplianceRule getRuleForRemediation(ComplianceRuleGroup rootRuleGroup, Integer groupId, Integer ruleId) throws BlException {
        ComplianceRuleGroup groupRootGroup = this.getGroupComponents(rootRuleGroup, groupId);
        List<ComplianceRule> rules = groupRootGroup.getActiveImmediateComplianceRules();
        // Ids are compared as ints; when no rule matches, the empty list fails the check below and
        // gives 404.
        List<ComplianceRule> filteredRules = (List)rules.stream().filter((rule) -> {
            return ruleId.intValue() == rule.getId();
        }).collect(Collectors.toList());
        if (this.checkIfRulesHasRemediationAvailable(filteredRules)) {
            return (ComplianceRule)filteredRules.get(0);
        } else {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, String.format("No repairable components exist. Remediation is not possible for rule_id: %d", ruleId));
        }
    }

    /**
     * Matches the requested servers to components by device id, or by name when no id is given.
     * When templateId is given, only that template's components are considered.
     */
    private Map<MComponentHeaderView, ComplianceDefinition> buildContextForSelectedServerRemediation(ComplianceJobResultRootGroups contextWrapper, Integer jobRunId, List<IRemediateComplianceJobServer> servers, Integer templateId, Integer groupId, Integer ruleId) throws BlException {
        Map<MComponentHeaderView, ComplianceDefinition> context = new HashMap();
        Collection<MComponentHeaderView> componentHeaders = null;
        // The template's stream is collected into a list so it can be sized and iterated; without
        // a template id, every component of the run is used.
        componentHeaders = templateId != null ? (Collection)this.getTemplateComponents(contextWrapper, templateId).collect(Collectors.toList()) : contextWrapper.getComponents();
        if (null != componentHeaders && componentHeaders.size() > 0) {
            Map<String, MComponentHeaderView> nameMap = new HashMap();
            Map<Integer, MComponentHeaderView> idMap = new HashMap();
            // Components without a device header cannot be reached by any server. Both maps are
            // keyed by device, so when one device appears under several components, the later one
            // overwrites the earlier and only one is kept.
            componentHeaders.forEach((componentHeaderView) -> {
                componentHeaderView.getTemplateHeader();
                SDeviceHeader deviceHeader = componentHeaderView.getDeviceHeader();
                if (null != deviceHeader) {
                    nameMap.put(deviceHeader.getName(), componentHeaderView);
                    idMap.put(deviceHeader.getDeviceId(), componentHeaderView);
                }

            });
            // For each server, a rule id leads to a database lookup of the rule's group and a rule
            // search; otherwise the named group, or the root group, is checked for remediations.
            servers.forEach((server) -> {
                MComponentHeaderView header = this.getComponentHeaderView(server, nameMap, idMap);

                try {
                    if (null != header) {
                        ComplianceRuleGroup group = contextWrapper.getRootGroup(header);
                        if (ruleId != null) {
                            // The group id returned by the query, not the request's groupId, is
                            // used to find the rule.
                            RuleDetails details = this.getDetailsForRule(jobRunId, groupId, ruleId);
                            ComplianceRule ruleToRemediate = this.getRuleForRemediation(group, details.getGroupId(), ruleId);
                            context.put(header, ruleToRemediate);
                        } else {
                            group = groupId != null ? this.getGroupComponents(group, groupId) : group;
                            if (this.checkIfGroupHasRemediations(group)) {
                                context.put(header, group);
                            }
                        }
                    }
                } catch (BlException | ResponseStatusException e) {
                    this.log.warn("Skipping Server with id: " + server.getId() + " and with name: " + server.getName() + ", as remediation is not available.");
                }

                // A server that matches no component only produces a log line.
                if (null == header) {
                    this.log.warn("Skipping User Specified Server with id: " + server.getId() + " and name: " + server.getName() + ", as it was not a part of compliance job");
                }
            });
        }

        // 404 when no server qualifies, which includes the case of an empty component list.
        if (context.isEmpty()) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No repairable components exist. Remediation is not possible");
        } else {
            return context;
        }
    }

    /**
     * The id takes precedence, and the name is used only when the id is null. Example: id 42 with
     * name "web" uses idMap.get(42) alone, while a null id with an empty name gives null.
     */
    private MComponentHeaderView getComponentHeaderView(IRemediateComplianceJobServer complianceParticipatedServer, Map<String, MComponentHeaderView> nameMap, Map<Integer, MComponentHeaderView> idMap) {
        if (complianceParticipatedServer.getId() == null) {
            return complianceParticipatedServer.getName() != null && !complianceParticipatedServer.getName().isEmpty() ? (MComponentHeaderView)nameMap.get(complianceParticipatedServer.getName()) : null;
        } else {
            return (MComponentHeaderView)idMap.get(complianceParticipatedServer.getId());
        }
    }

    /**
     * Walks every component of the run, keeping only those whose root group passes
     * checkIfGroupHasRemediations, and raises 404 when none remain.
     */
    private Map<MComponentHeaderView, ComplianceRuleGroup> buildContextForRootGroup(ComplianceJobResultRootGroups contextWrapper) {
        Map<MComponentHeaderView, ComplianceRuleGroup> context = new HashMap();
        Iterator componentIterator = contextWrapper.getComponents().iterator();

        while(componentIterator.hasNext()) {
            MComponentHeaderView header = (MComponentHeaderView)componentIterator.next();
            ComplianceRuleGroup group = contextWrapper.getRootGroup(header);
            if (this.checkIfGroupHasRemediations(group)) {
                context.put(header, group);
            }
        }

        if (context.isEmpty()) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No repairable components exist. Remediation is not possible");
        } else {
            return context;
        }
    }
}
