package weblogic.deploy.api.spi;

/**
 * The deployment configuration a root DConfig bean belongs to; the roots only pass it along.
 */
public class WebLogicDeploymentConfiguration {
}
