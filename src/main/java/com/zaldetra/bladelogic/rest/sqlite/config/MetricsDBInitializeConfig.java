/*
 * Builds the SQLite metrics schema when the Spring context starts, and only when the DeployOps
 * condition matches. Spring injects the data source and then calls initialize. initialize opens
 * one connection and statement and runs each CREATE TABLE IF NOT EXISTS statement from the
 * constants class in turn. Later startups therefore keep the existing tables and their rows. If a
 * statement fails, the remaining ones are skipped and the failure comes out as BlException, which
 * stops creation of this bean.
 */
package com.zaldetra.bladelogic.rest.sqlite.config;

import static com.zaldetra.bladelogic.rest.sqlite.config.MetricsSQLiteQueriesConstants.*;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.metrics.DeployOps;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.annotation.PostConstruct;
import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;

@Configuration
@Conditional(DeployOps.class)
public class MetricsDBInitializeConfig {

	private static final Logger logger = LogManager.getLogger(MetricsDBInitializeConfig.class);

	@Autowired
	private DataSource dataSource;

	@PostConstruct
	public void initialize() throws BlException, BlAdminException {

		logger.info("[DBInitializeConfig] Initialize SQLite DB with default tables: Metrics");

		// try-with-resources closes the statement and then the connection, including when one of
		// the statements throws.
		try (Connection connection = dataSource.getConnection();
				Statement statement = connection.createStatement()) {
			// metrics comes first; the eight per-sample tables that follow hold foreign keys to
			// its id.
			statement.executeUpdate(CREATE_METRICS_TABLE);
			statement.executeUpdate(CREATE_JOBS_WAITING_TABLE);
			statement.executeUpdate(CREATE_JOBS_RUNNING_TABLE);
			statement.executeUpdate(CREATE_WITS_TABLE);
			statement.executeUpdate(CREATE_LW_WITS_TABLE);
			statement.executeUpdate(CREATE_CLIENT_DB_CONNS_TABLE);
			statement.executeUpdate(CREATE_JOB_DB_CONNS_TABLE);
			statement.executeUpdate(CREATE_GENERAL_DB_CONNS_TABLE);
			statement.executeUpdate(CREATE_JVM_MEM_TABLE);
			// The cleanup history, growth history and staging tables have no foreign keys and do
			// not depend on metrics.
			statement.executeUpdate(CREATE_DB_CLEANUP_HISTORY_TABLE);
			statement.executeUpdate(CREATE_DB_GROWTH_HISTORY_TABLE);
			statement.executeUpdate(CREATE_DBM_DELTA_GROWTH_HISTORY_TABLE);
			statement.executeUpdate(CREATE_DAILY_CLEANUP_STAGING);
			statement.executeUpdate(CREATE_WEEKLY_CLEANUP_STAGING);
		} catch (SQLException e) {
			// A SQLException from any statement ends the whole run, so tables later in the list
			// are not created on that start.
			throw new BlException(e);
		}
	}

}
