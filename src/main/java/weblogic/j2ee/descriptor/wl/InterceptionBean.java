/*
 * Contract for a bean holding three arrays of child beans: associations, processors and processor
 * types. Each array has the same operations: add one, remove one, get or replace the whole array,
 * create a new child in place, destroy one, and check whether it is set.
 */
package weblogic.j2ee.descriptor.wl;

public interface InterceptionBean {
  void addAssociation(AssociationBean value);

  AssociationBean[] getAssociations();

  boolean isAssociationsSet();

  void removeAssociation(AssociationBean value);

  void setAssociations(AssociationBean[] value);

  AssociationBean createAssociation();

  void destroyAssociation(AssociationBean value);

  void addProcessor(ProcessorBean value);

  ProcessorBean[] getProcessors();

  boolean isProcessorsSet();

  void removeProcessor(ProcessorBean value);

  void setProcessors(ProcessorBean[] value);

  ProcessorBean createProcessor();

  void destroyProcessor(ProcessorBean value);

  void addProcessorType(ProcessorTypeBean value);

  ProcessorTypeBean[] getProcessorTypes();

  boolean isProcessorTypesSet();

  void removeProcessorType(ProcessorTypeBean value);

  void setProcessorTypes(ProcessorTypeBean[] value);

  ProcessorTypeBean createProcessorType();

  void destroyProcessorType(ProcessorTypeBean value);
}
