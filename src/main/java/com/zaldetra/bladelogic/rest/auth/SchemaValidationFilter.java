/*
 * Checks JSON request bodies for the job and execution-task endpoints against JSON Schema files.
 * As a Spring servlet filter, it loads any missing schema into a static cache and then forwards a
 * MultiReadHttpServletRequest wrapper of the request down the chain. validate(HttpServletRequest)
 * picks a schema from the HTTP method and the URI suffix. validate(String, HttpServletRequest)
 * reads the body, checks it, and turns any failure into a 400 Bad Request. A schema must already
 * be in the cache before its key can be validated.
 */
package com.zaldetra.bladelogic.rest.auth;

import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.zaldetra.bladelogic.rest.configuration.MultiReadHttpServletRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.everit.json.schema.Schema;
import org.everit.json.schema.ValidationException;
import org.everit.json.schema.loader.SchemaLoader;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.server.ResponseStatusException;

/**
 * Spring registers this bean as a filter, and order 2 puts it after filters with a lower order
 * value; OncePerRequestFilter limits it to one run per request.
 */
@Component
@Order(2)
public class SchemaValidationFilter extends OncePerRequestFilter {
    /**
     * Each constant is both a file name under the schema directory and that schema's key in the
     * cache.
     */
    public static final String patchingJobRequestSchema = "patching_job_request_schema.json";
    public static final String deployJobRequestSchema = "deploy_job_request_schema.json";
    public static final String nshScriptJobRequestSchema = "nshscript_job_request_schema.json";
    public static final String complianceJobRequestSchema = "compliance_job_request_schema.json";
    public static final String complianceRemediationJobRequestSchema = "compliance_remediation_job_request_schema.json";
    public static final String executionTaskRequestSchema = "execution_task_request_schema.json";
    public static final String executionTaskUpdateRequestSchema = "execution_task_update_request_schema.json";
    public static final String batchJobRequestSchema = "batch_job_request_schema.json";
    /**
     * The cache is static and shared by all instances and threads. The synchronized wrapper makes
     * each single get or put atomic, but a check followed by a put is not, so two requests may
     * load the same schema and the later put replaces the earlier one.
     */
    private static final Map<String,Schema> schemas = Collections.synchronizedMap(new HashMap<String,Schema>());
    private static Logger LOGGER = LogManager.getLogger(SchemaValidationFilter.class);

    /**
     * Loads only schemas that are absent or stored as null, so once all are cached no file is read
     * again. An exception from loadSchema leaves the request out of the chain, while schemas
     * loaded before the failure stay cached.
     */
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain) throws ServletException, IOException {
        MultiReadHttpServletRequest wrappedRequest = new MultiReadHttpServletRequest(request);
        if (!schemas.containsKey(patchingJobRequestSchema) || schemas.get(patchingJobRequestSchema) == null)
            schemas.put(patchingJobRequestSchema, loadSchema(patchingJobRequestSchema));
        if (!schemas.containsKey(deployJobRequestSchema) || schemas.get(deployJobRequestSchema) == null)
            schemas.put(deployJobRequestSchema, loadSchema(deployJobRequestSchema));
        if (!schemas.containsKey(nshScriptJobRequestSchema) || schemas.get(nshScriptJobRequestSchema) == null)
            schemas.put(nshScriptJobRequestSchema, loadSchema(nshScriptJobRequestSchema));
        if (!schemas.containsKey(complianceJobRequestSchema) || schemas.get(complianceJobRequestSchema) == null)
            schemas.put(complianceJobRequestSchema, loadSchema(complianceJobRequestSchema));
        if (!schemas.containsKey(complianceRemediationJobRequestSchema) || schemas.get(complianceRemediationJobRequestSchema) == null)
            schemas.put(complianceRemediationJobRequestSchema, loadSchema(complianceRemediationJobRequestSchema));
        if (!schemas.containsKey(executionTaskRequestSchema) || schemas.get(executionTaskRequestSchema) == null)
            schemas.put(executionTaskRequestSchema, loadSchema(executionTaskRequestSchema));
        if (!schemas.containsKey(executionTaskUpdateRequestSchema) || schemas.get(executionTaskUpdateRequestSchema) == null)
            schemas.put(executionTaskUpdateRequestSchema, loadSchema(executionTaskUpdateRequestSchema));
        if (!schemas.containsKey(batchJobRequestSchema) || schemas.get(batchJobRequestSchema) == null)
            schemas.put(batchJobRequestSchema, loadSchema(batchJobRequestSchema));
        // No body is validated here; this method only prepares the cache and the wrapper.
        filterChain.doFilter(wrappedRequest, response);
    }

    /**
     * Matches on the URI suffix, so anything before v1/ is ignored, and other methods or paths
     * pass with no check. For example, POST .../v1/execution-tasks uses the create schema and PUT
     * uses the update schema. A URI ending in remediate-async does not end in remediate or in
     * v1/compliance-jobs, so at most one branch matches and the body is read once.
     */
    public static void validate(HttpServletRequest request) throws IOException {
        String method = request.getMethod();
        String url = request.getRequestURI();
        if ((method.equals(HttpMethod.POST.toString()) || method.equals(HttpMethod.PUT.toString())) && url.endsWith("v1/patching-jobs"))
            validate(patchingJobRequestSchema, request);
        if ((method.equals(HttpMethod.POST.toString()) || method.equals(HttpMethod.PUT.toString())) && url.endsWith("v1/deploy-jobs"))
            validate(deployJobRequestSchema, request);
        if ((method.equals(HttpMethod.POST.toString()) || method.equals(HttpMethod.PUT.toString())) && url.endsWith("v1/nshscript-jobs"))
            validate(nshScriptJobRequestSchema, request);
        if ((method.equals(HttpMethod.POST.toString()) || method.equals(HttpMethod.PUT.toString())) && url.endsWith("v1/compliance-jobs/remediate"))
            validate(complianceRemediationJobRequestSchema, request);
        if ((method.equals(HttpMethod.POST.toString()) || method.equals(HttpMethod.PUT.toString())) && url.endsWith("v1/compliance-jobs/remediate-async"))
            validate(complianceRemediationJobRequestSchema, request);
        if ((method.equals(HttpMethod.POST.toString()) || method.equals(HttpMethod.PUT.toString())) && url.endsWith("v1/compliance-jobs"))
            validate(complianceJobRequestSchema, request);
        if (method.equals(HttpMethod.POST.toString()) && url.endsWith("v1/execution-tasks"))
            validate(executionTaskRequestSchema, request);
        if (method.equals(HttpMethod.PUT.toString()) && url.endsWith("v1/execution-tasks"))
            validate(executionTaskUpdateRequestSchema, request);
        if ((method.equals(HttpMethod.POST.toString()) || method.equals(HttpMethod.PUT.toString())) && url.endsWith("v1/batch-jobs"))
            validate(batchJobRequestSchema, request);
    }

    /**
     * Builds the path from the tomcat value returned by BlManager plus a fixed schema directory,
     * parses the file with org.json, and loads it as an everit Schema. The stream is closed in
     * finally whether or not parsing succeeds.
     */
    private Schema loadSchema(String scheamDefinitionFile) throws IOException {
        String currentWorkingDir = BlManager.getInstance().getConfigurationFileName("tomcat");
        File schemaFile = new File(currentWorkingDir + "/webapps/rest/WEB-INF/classes/schema/" + scheamDefinitionFile);
        InputStream stream = null;
        Schema schema = null;
        try {
            stream = new FileInputStream(schemaFile);
            JSONObject rawSchema = new JSONObject(new JSONTokener(stream));
            schema = SchemaLoader.load(rawSchema);
        } finally {
            if (stream != null)
                stream.close();
        }
        return schema;
    }

    /**
     * Reads the whole body, rejoining lines with '\n', parses it as a JSON object, and closes the
     * reader in finally. A schema violation becomes a 400 carrying the message from generateError.
     * Any other exception in the validation step also becomes a 400 with that exception's message,
     * including the NullPointerException thrown when schemaKey has no cached schema.
     */
    public static void validate(String schemaKey, HttpServletRequest request) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader reader = request.getReader();
        while ((line = reader.readLine()) != null)
            sb.append(line).append('\n');
        JSONObject requestJson = new JSONObject(sb.toString());
        try {
            schemas.get(schemaKey).validate(requestJson);
        } catch (ValidationException e) {
            StringBuffer errorBuffer = new StringBuffer();
            generateError(e, errorBuffer);
            errorBuffer.append(" For more information refer swagger document.");
            String errorMessage = errorBuffer.toString();
            LOGGER.error(errorMessage);
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, errorMessage);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage());
        } finally {
            reader.close();
        }
    }

    /**
     * Walks the cause tree depth first and appends only leaf messages, in order with no separator,
     * turning every '/' into '.'. For example, "#/job/name: expected type: String" becomes
     * "#.job.name: expected type: String".
     */
    private static void generateError(ValidationException e, StringBuffer errorBuffer) {
        if (e.getCausingExceptions().isEmpty()) {
            e.getViolatedSchema();
            errorBuffer.append(e.getMessage().replaceAll("/", "."));
            return;
        }
        for (ValidationException ve : e.getCausingExceptions()) {
            generateError(ve, errorBuffer);
        }
    }
}
