/*
 * Maps fully qualified runtime MBean interface names to the class names of their bean-info
 * implementations, and marks a subset of those interfaces as carrying role info. A static
 * initializer fills a shared lookup map and a separate name list once, during class
 * initialization, and then builds the shared instance. Callers get that instance through
 * getInstance and can look up one interface name, ask for every known interface name, or ask for
 * the role-info subset together with a fixed timestamp string. No method writes to either
 * collection after initialization. Every stored value is a plain string, so nothing here loads,
 * links or checks the classes it names.
 */
package weblogic.management.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import weblogic.utils.codegen.ImplementationFactory;
import weblogic.utils.codegen.RoleInfoImplementationFactory;

/**
 * Needed because the map and the list use raw types, so each put and add, and each cast on a value
 * read back, would otherwise raise unchecked or raw-type warnings at compile time.
 */
@SuppressWarnings({"unchecked","rawtypes"})

public class BeanInfoFactory implements RoleInfoImplementationFactory {

	// Lookup table from interface name to implementation class name, both as full dotted names.
	// The initial capacity of 147 matches the 147 put calls in the static block. With the default
	// load factor of 0.75, HashMap rounds 147 up to a 256-slot table whose resize threshold is
	// 192, so filling the map never triggers a rehash. Iteration follows hash order, not the order
	// of the puts.
	private static final Map interfaceMap = new HashMap(147);

	// Interface names that carry role info, kept in insertion order. Each of the 35 names added
	// below is also a key of interfaceMap, so any of them passed to getImplementationClassName
	// gives a non-null result. A name added here without a matching put would return null from
	// that lookup.
	private static final ArrayList roleInfoList;

	// Shared instance returned by getInstance. The class has no instance fields, so every instance
	// reads the same static tables. That includes any instance made through the implicit public
	// constructor.
	private static final BeanInfoFactory SINGLETON;

	static {
		// Each entry pairs an interface name with the name of its implementation class. A later
		// put with a key already present silently replaces the earlier value, so a new interface
		// needs a key not used above. Keys must be spelled exactly as callers will pass them,
		// because HashMap matches on String equality and case.
		interfaceMap.put("weblogic.management.runtime.WebServiceHandlerRuntimeMBean", "weblogic.webservice.monitoring.WSHandlerRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EntityCacheCumulativeRuntimeMBean", "weblogic.xml.util.cache.entitycache.EntityCacheCumulativeStatsBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFWatchJMXNotificationRuntimeMBean", "weblogic.diagnostics.watch.JMXNotificationProducerBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSConsumerRuntimeMBean", "weblogic.jms.frontend.FEConsumerBeanInfo");
		interfaceMap.put("weblogic.management.runtime.XMLCacheCumulativeRuntimeMBean", "weblogic.xml.util.cache.entitycache.XMLCacheCumulativeRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MessagingBridgeRuntimeMBean", "weblogic.jms.bridge.internal.MessagingBridgeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.SAFStatisticsCommonMBean", "weblogic.messaging.saf.internal.SAFStatisticsCommonMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EntityCacheCurrentStateRuntimeMBean", "weblogic.xml.util.cache.entitycache.EntityCacheCurrentStatsBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MessageCursorRuntimeMBean", "weblogic.messaging.kernel.runtime.MessageCursorRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JDBCServiceRuntimeMBean", "weblogic.jdbc.common.internal.ServiceRuntimeMBeanImplBeanInfo");
		// The entries are neither sorted nor grouped, and their position in this block has no
		// effect on lookups or on the order getInterfaces returns. Only the key and value strings
		// matter.
		interfaceMap.put("weblogic.management.runtime.RuntimeMBean", "weblogic.management.runtime.RuntimeMBeanDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.SAFAgentRuntimeMBean", "weblogic.jms.saf.SAFAgentRuntimeMBeanAggregatorBeanInfo");
		interfaceMap.put("weblogic.management.runtime.InterceptionComponentRuntimeMBean", "weblogic.messaging.interception.module.InterceptionComponentBeanInfo");
		interfaceMap.put("weblogic.management.runtime.TransactionResourceRuntimeMBean", "weblogic.transaction.internal.TransactionResourceRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.LogBroadcasterRuntimeMBean", "weblogic.management.logging.LogBroadcasterBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MailSessionRuntimeMBean", "weblogic.j2ee.MailSessionRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WseePortRuntimeMBean", "weblogic.wsee.monitoring.WseePortRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ConnectorServiceRuntimeMBean", "weblogic.connector.monitoring.ServiceRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PageFlowActionRuntimeMBean", "weblogic.servlet.internal.PageFlowActionRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSProducerRuntimeMBean", "weblogic.jms.frontend.FEProducerBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServerRuntimeMBean", "weblogic.t3.srvr.ServerRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean", "weblogic.connector.monitoring.outbound.ConnectionPoolRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFAccessRuntimeMBean", "weblogic.diagnostics.accessor.DiagnosticAccessRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MinThreadsConstraintRuntimeMBean", "weblogic.work.MinThreadsConstraintRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EJBRuntimeMBean", "weblogic.ejb.container.monitoring.EJBRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WebServiceComponentRuntimeMBean", "weblogic.webservice.monitoring.WSComponentRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.TaskRuntimeMBean", "weblogic.management.runtime.TaskRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFImageCreationTaskRuntimeMBean", "weblogic.diagnostics.image.TaskRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.URLResourceRuntimeMBean", "weblogic.servlet.internal.URLResourceRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EJBTimerRuntimeMBean", "weblogic.ejb.container.monitoring.EJBTimerRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MANReplicationRuntimeMBean", "weblogic.cluster.replication.MANReplicationRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSRuntimeMBean", "weblogic.jms.JMSServiceBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EntityEJBRuntimeMBean", "weblogic.ejb.container.monitoring.EntityEJBRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServletRuntimeMBean", "weblogic.servlet.internal.ServletRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JDBCDataSourceTaskRuntimeMBean", "weblogic.jdbc.common.internal.JDBCDataSourceTaskRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.CursorRuntimeMBean", "weblogic.messaging.runtime.CursorRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.SAFRuntimeMBean", "weblogic.jms.saf.SAFRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.TimeServiceRuntimeMBean", "weblogic.time.server.TimerMBeanBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WorkManagerRuntimeMBean", "weblogic.work.WorkManagerRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFDataAccessRuntimeMBean", "weblogic.diagnostics.accessor.DiagnosticDataAccessRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ConnectorInboundRuntimeMBean", "weblogic.connector.monitoring.inbound.ConnectorInboundRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JobSchedulerRuntimeMBean", "weblogic.scheduler.JobSchedulerRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSDurableSubscriberRuntimeMBean", "weblogic.jms.backend.BEDurableSubscriberRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PersistentStoreConnectionRuntimeMBean", "weblogic.store.admin.PersistentStoreConnectionRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.SAFConversationRuntimeMBean", "weblogic.messaging.saf.internal.ConversationRuntimeDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean", "weblogic.jdbc.common.internal.ConnectionPoolRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSSessionRuntimeMBean", "weblogic.jms.frontend.FESessionBeanInfo");
		interfaceMap.put("weblogic.management.runtime.DeploymentRequestTaskRuntimeMBean", "weblogic.deploy.service.internal.DeploymentRequestTaskRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ComponentRuntimeMBean", "weblogic.j2ee.ComponentRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSRemoteEndpointRuntimeMBean", "weblogic.jms.saf.SAFRemoteEndpointRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.QueryCacheRuntimeMBean", "weblogic.ejb.container.monitoring.QueryCacheRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PageFlowRuntimeMBean", "weblogic.servlet.internal.PageFlowRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MigrationTaskRuntimeMBean", "weblogic.cluster.migration.management.MigrationTaskBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFWlstoreArchiveRuntimeMBean", "weblogic.diagnostics.archive.DiagnosticWlstoreArchiveRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.RequestClassRuntimeMBean", "weblogic.work.RequestClassRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSDestinationRuntimeMBean", "weblogic.jms.backend.BEDestinationRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.AppRuntimeStateRuntimeMBean", "weblogic.management.deploy.internal.AppRuntimeStateRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFDataRetirementTaskRuntimeMBean", "weblogic.diagnostics.archive.DataRetirementTaskImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JobRuntimeMBean", "weblogic.scheduler.JobRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WTCRuntimeMBean", "weblogic.wtc.gwt.WTCServiceBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFHarvesterRuntimeMBean", "weblogic.diagnostics.harvester.internal.HarvesterRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.DomainRuntimeMBean", "weblogic.management.provider.internal.DomainRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EJBTransactionRuntimeMBean", "weblogic.ejb.container.monitoring.EJBTransactionRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MessageDrivenEJBRuntimeMBean", "weblogic.ejb.container.monitoring.MessageDrivenEJBRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ConnectorConnectionRuntimeMBean", "weblogic.connector.monitoring.outbound.ConnectionRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServerSecurityRuntimeMBean", "weblogic.security.SecurityRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WSRMRemoteEndpointRuntimeMBean", "weblogic.messaging.saf.internal.RemoteEndpointRuntimeDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServiceMigrationDataRuntimeMBean", "weblogic.cluster.singleton.ServiceMigrationDataRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EJBCacheRuntimeMBean", "weblogic.ejb.container.monitoring.EJBCacheRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JTATransactionStatisticsRuntimeMBean", "weblogic.transaction.internal.JTATransactionStatisticsImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServletSessionRuntimeMBean", "weblogic.servlet.internal.session.ServletSessionRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WseeOperationRuntimeMBean", "weblogic.wsee.monitoring.WseeOperationRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PathServiceRuntimeMBean", "weblogic.messaging.path.PathServiceRuntimeDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MigratableServiceCoordinatorRuntimeMBean", "weblogic.cluster.migration.management.MigratableServiceCoordinatorRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ExecuteQueueRuntimeMBean", "weblogic.kernel.ExecuteQueueRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.UserLockoutManagerRuntimeMBean", "weblogic.security.UserLockoutManagerRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JTARecoveryRuntimeMBean", "weblogic.transaction.internal.JTARecoveryRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JoltConnectionPoolRuntimeMBean", "bea.jolt.pool.servlet.weblogic.ConnectionPoolRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServerChannelRuntimeMBean", "weblogic.server.channels.ServerChannelRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.RealmRuntimeMBean", "weblogic.security.RealmRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.AppClientComponentRuntimeMBean", "weblogic.application.internal.AppClientComponentRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WebAppComponentRuntimeMBean", "weblogic.servlet.internal.WebAppRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.XMLCacheMonitorRuntimeMBean", "weblogic.xml.util.cache.entitycache.XMLCacheMonitorRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WebServiceRuntimeMBean", "weblogic.webservice.monitoring.WSRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.StatelessEJBRuntimeMBean", "weblogic.ejb.container.monitoring.StatelessEJBRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PageFlowsRuntimeMBean", "weblogic.servlet.internal.PageFlowsRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MessageDrivenControlEJBRuntimeMBean", "weblogic.ejb.container.monitoring.MessageDrivenControlEJBRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSServerRuntimeMBean", "weblogic.jms.backend.BackEndBeanInfo");
		interfaceMap.put("weblogic.management.runtime.UnicastMessagingRuntimeMBean", "weblogic.cluster.messaging.internal.server.UnicastMessagingRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.LogRuntimeMBean", "weblogic.management.logging.LogRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.StatefulEJBRuntimeMBean", "weblogic.ejb.container.monitoring.StatefulEJBRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFArchiveRuntimeMBean", "weblogic.diagnostics.archive.DiagnosticArchiveRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSSessionPoolRuntimeMBean", "weblogic.jms.backend.BEServerSessionPoolBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PSAssemblyRuntimeMBean", "weblogic.messaging.path.PSAssemblyRuntimeDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFEditableArchiveRuntimeMBean", "weblogic.diagnostics.archive.DiagnosticEditableArchiveRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ClusterRuntimeMBean", "weblogic.cluster.ClusterRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PSEntryCursorRuntimeMBean", "weblogic.messaging.path.PSEntryCursorRuntimeDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JoltConnectionRuntimeMBean", "bea.jolt.pool.servlet.weblogic.ConnectionRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JVMRuntimeMBean", "weblogic.t3.srvr.JVMRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFRuntimeMBean", "weblogic.diagnostics.lifecycle.WLDFRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.NonXAResourceRuntimeMBean", "weblogic.transaction.internal.NonXAResourceRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFWatchNotificationRuntimeMBean", "weblogic.diagnostics.watch.WatchNotificationRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WANReplicationRuntimeMBean", "weblogic.servlet.cluster.WANReplicationRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.DeploymentTaskRuntimeMBean", "weblogic.management.deploy.DeploymentTaskRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.CacheMonitorRuntimeMBean", "weblogic.cache.CacheMonitorRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WebServiceOperationRuntimeMBean", "weblogic.webservice.monitoring.WSOperationRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSConnectionRuntimeMBean", "weblogic.jms.frontend.FEConnectionRuntimeDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EJBComponentRuntimeMBean", "weblogic.ejb.container.internal.EJBComponentRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EJBPoolRuntimeMBean", "weblogic.ejb.container.monitoring.EJBPoolRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.SAFMessageCursorRuntimeMBean", "weblogic.messaging.saf.internal.SAFMessageCursorRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServerLifeCycleTaskRuntimeMBean", "weblogic.server.ServerLifeCycleTaskRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFInstrumentationRuntimeMBean", "weblogic.diagnostics.instrumentation.InstrumentationRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSPooledConnectionRuntimeMBean", "weblogic.deployment.jms.JMSSessionPoolRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.DeployerRuntimeMBean", "weblogic.management.deploy.internal.DeployerRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WseeRuntimeMBean", "weblogic.wsee.monitoring.WseeRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JDBCDriverRuntimeMBean", "weblogic.jdbc.common.internal.DriverRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSMessageCursorRuntimeMBean", "weblogic.jms.backend.JMSMessageCursorRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WseePolicyRuntimeMBean", "weblogic.wsee.policy.mbean.WseePolicyRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MaxThreadsConstraintRuntimeMBean", "weblogic.work.MaxThreadsConstraintRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.TransactionNameRuntimeMBean", "weblogic.transaction.internal.TransactionNameRuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFDbstoreArchiveRuntimeMBean", "weblogic.diagnostics.archive.DiagnosticDbstoreArchiveRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSMessageManagementRuntimeMBean", "weblogic.jms.backend.BEMessageManagementRuntimeDelegateBeanInfo");
		interfaceMap.put("weblogic.management.runtime.SNMPAgentRuntimeMBean", "weblogic.diagnostics.snmp.server.SNMPAgentRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFImageRuntimeMBean", "weblogic.diagnostics.image.ImageRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.LibraryRuntimeMBean", "weblogic.application.internal.library.LibraryRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ThreadPoolRuntimeMBean", "weblogic.work.ThreadPoolRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.PersistentStoreRuntimeMBean", "weblogic.store.admin.PersistentStoreRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JRockitRuntimeMBean", "weblogic.t3.srvr.JRockitRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.TimerRuntimeMBean", "weblogic.timers.internal.TimerRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JTAStatisticsRuntimeMBean", "weblogic.transaction.internal.JTAStatisticsImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EntityCacheRuntimeMBean", "weblogic.xml.util.cache.entitycache.EntityCacheStatsBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServerLifeCycleRuntimeMBean", "weblogic.server.ServerLifeCycleRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WebServerRuntimeMBean", "weblogic.servlet.internal.WebServerRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JDBCMultiDataSourceRuntimeMBean", "weblogic.jdbc.common.internal.MultiDataSourceRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WseeHandlerRuntimeMBean", "weblogic.wsee.monitoring.WseeHandlerRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServerMigrationRuntimeMBean", "weblogic.cluster.singleton.ServerMigrationRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ConnectorComponentRuntimeMBean", "weblogic.connector.monitoring.ConnectorComponentRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JMSComponentRuntimeMBean", "weblogic.jms.module.JMSComponentBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JDBCDataSourceRuntimeMBean", "weblogic.jdbc.common.internal.DataSourceRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JTARuntimeMBean", "weblogic.transaction.internal.JTARuntimeImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.ServiceMigrationRuntimeMBean", "weblogic.cluster.singleton.ServiceMigrationRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.EJBLockingRuntimeMBean", "weblogic.ejb.container.monitoring.EJBLockingRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.MigrationDataRuntimeMBean", "weblogic.cluster.singleton.MigrationDataRuntimeMBeanImplBeanInfo");
		interfaceMap.put("weblogic.management.runtime.WLDFFileArchiveRuntimeMBean", "weblogic.diagnostics.archive.DiagnosticFileArchiveRuntimeBeanInfo");
		interfaceMap.put("weblogic.management.runtime.SAFRemoteEndpointRuntimeMBean", "weblogic.jms.saf.SAFRemoteEndpointCustomizerBeanInfo");
		interfaceMap.put("weblogic.management.runtime.JoltConnectionServiceRuntimeMBean", "bea.jolt.pool.servlet.weblogic.PoolManagerStartUpJMXBeanInfo");
		// Last of the 147 puts. The capacity given to the HashMap is only a sizing hint. Going
		// past the 192 threshold with more entries would cause one resize during class
		// initialization, which costs a little time but changes no lookup result.
		interfaceMap.put("weblogic.management.runtime.ApplicationRuntimeMBean", "weblogic.j2ee.J2EEApplicationRuntimeMBeanImplBeanInfo");
		// Capacity 35 equals the number of adds that follow, so the list's backing array never has
		// to grow while it is filled.
		roleInfoList = new ArrayList(35);
		// This list keeps its own order, independent of interfaceMap. getInterfacesWithRoleInfo
		// returns the names in exactly this sequence.
		roleInfoList.add("weblogic.management.runtime.SAFAgentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.InterceptionComponentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ConnectorServiceRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ServerRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.WLDFAccessRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ServletRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.WorkManagerRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.WLDFDataAccessRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ComponentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.JMSRemoteEndpointRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.RequestClassRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.AppRuntimeStateRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.DomainRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.EJBTransactionRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.WSRMRemoteEndpointRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.AppClientComponentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.WebAppComponentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.StatelessEJBRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.WLDFRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.DeploymentTaskRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.EJBPoolRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.EJBComponentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.SAFMessageCursorRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ServerLifeCycleTaskRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.DeployerRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ServerLifeCycleRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.WebServerRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.JDBCMultiDataSourceRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.JMSComponentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ConnectorComponentRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.JTARuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.JDBCDataSourceRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.SAFRemoteEndpointRuntimeMBean");
		roleInfoList.add("weblogic.management.runtime.ApplicationRuntimeMBean");
		// Built only after both collections are filled, at the end of class initialization. The
		// JVM runs this block once and makes its writes visible to any thread that later uses the
		// class. Readers therefore need no locking, provided nothing writes to the collections
		// afterward.
		SINGLETON = new BeanInfoFactory();
	}
  // Declared to return ImplementationFactory, which RoleInfoImplementationFactory extends. Callers
  // that need getInterfacesWithRoleInfo or the timestamp must cast the result to the role-info
  // type. Every call returns the same object.
  public static final ImplementationFactory getInstance()
  {
    // Not null once any static method runs, because calling getInstance first completes class
    // initialization, and that assigns SINGLETON.
    return SINGLETON;
  }

	// Resolves one interface name to its implementation class name with a single hash lookup and
	// no other work. For example, weblogic.management.runtime.JVMRuntimeMBean yields
	// weblogic.t3.srvr.JVMRuntimeBeanInfo, and weblogic.management.runtime.RuntimeMBean yields
	// weblogic.management.runtime.RuntimeMBeanDelegateBeanInfo.
	public String getImplementationClassName(String interfaceName) {
		// Returns null for any name not stored as a key. That covers a simple name without its
		// package, such as JVMRuntimeMBean, and a null argument, which HashMap accepts as a key
		// although none was stored. The cast cannot fail, because every value put into the map is
		// a String literal.
		return (String) interfaceMap.get(interfaceName);
	}

	// Lists the keys of interfaceMap, with one array element per distinct interface name. A
	// replaced duplicate put would appear only once here, so the length can be below the number of
	// put calls.
	public String[] getInterfaces() {
		// The key set is a live view backed by the map. It is only read here, and nothing removes
		// keys, so taking its size and then copying it gives a consistent result.
		Set set = interfaceMap.keySet();
		// Passing an array sized exactly to the set makes toArray fill and return that array
		// rather than allocate another. Each call gives a fresh array, so a caller that changes
		// its elements does not change the map. The order follows the map's hash order and can
		// differ from the order of the puts.
		return (String[]) set.toArray(new String[set.size()]);
	}

	// Returns the role-info subset of interface names in the order they were added in the static
	// block. The first element is the full SAFAgentRuntimeMBean name and the last is the full
	// ApplicationRuntimeMBean name.
	public String[] getInterfacesWithRoleInfo() {
		// The target array is sized exactly to the list, so it is the array that gets filled and
		// returned. Each call yields a new 35-element copy that a caller may sort or change
		// without affecting later calls or the shared list.
		return (String[]) roleInfoList.toArray(new String[roleInfoList.size()]);
	}

  // Reports a fixed identifier tied to this set of role-info data. It is not a time read from a
  // clock or computed at run time.
  public String getRoleInfoImplementationFactoryTimestamp()
  {
    // A constant literal, so every call on every instance returns the same string. It stays the
    // same when entries in the tables above are added, removed or changed; only editing this
    // literal changes it.
    return "1240639537312";
  }

}
