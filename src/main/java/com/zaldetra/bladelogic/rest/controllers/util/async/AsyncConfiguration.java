/*
 * Configures Spring's async execution: @Async methods that name no executor run on a pool of
 * exactly five threads with a 100-task queue, and exceptions escaping void async methods go to
 * NotificationAsyncUncaughExceptionHandler. A separate "createJobExecutor" bean takes its pool
 * sizes from properties, defaulting to 20 core threads, 50 maximum and a queue of 50.
 */
package com.zaldetra.bladelogic.rest.controllers.util.async;

import java.util.concurrent.Executor;

import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.task.TaskExecutor;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
@EnableAsync
public class AsyncConfiguration  implements AsyncConfigurer{

	@Value("${job.async.corepoolsize:20}")
	private int jobCorePoolSize;
	@Value("${job.async.maxpoolsize:50}")
	private int jobMaxPoolSize;
	@Value("${job.async.queuecapacity:50}")
	private int jobQueueCapacity;

	@Override
	public Executor getAsyncExecutor() {
		ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor();
		// Core and maximum are both 5, so the pool never grows; once five tasks run and 100 wait,
		// further submissions are rejected.
		taskExecutor.setCorePoolSize(5);
		taskExecutor.setMaxPoolSize(5);
		taskExecutor.setQueueCapacity(100);
		taskExecutor.setThreadNamePrefix("Default-");
		// The returned executor is not registered as a bean, so initialize() must be called here
		// to create the underlying pool.
		taskExecutor.initialize();
		return taskExecutor;
	}

	@Override
	public AsyncUncaughtExceptionHandler getAsyncUncaughtExceptionHandler() {
		return new NotificationAsyncUncaughExceptionHandler();
	}

	@Bean(name = "createJobExecutor")
	public TaskExecutor threadPoolTaskExecutor()
	{
		ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor();
		taskExecutor.setThreadNamePrefix("CreateOperationExecutor-");
		// With the defaults, threads beyond 20 are only added once 50 tasks are already queued, up
		// to 50 threads.
		taskExecutor.setCorePoolSize(jobCorePoolSize);
		taskExecutor.setMaxPoolSize(jobMaxPoolSize);
		taskExecutor.setQueueCapacity(jobQueueCapacity);
		taskExecutor.initialize();
		return taskExecutor;
	}
}
