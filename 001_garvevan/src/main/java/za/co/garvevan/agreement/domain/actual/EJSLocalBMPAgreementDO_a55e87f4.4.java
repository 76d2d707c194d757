package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

/**
 * Local wrapper for AgreementDO: each method wraps one bean call in the same container sequence.
 * It gets a support object, runs preInvoke with the method's index, calls the bean, then runs
 * postInvoke with that same index and returns the support object. Each method has its own index,
 * from 30 to 39, and pre and post must use the same one.
 */
public class EJSLocalBMPAgreementDO_a55e87f4 extends EJSLocalWrapper implements AgreementDO 
{

   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#removeRole(za.co.garvevan.agreement.domain.actual.AgreementRoleDO)
    */
   public void removeRole(AgreementRoleDO arg0) throws
      za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      // The argument array is built only when the container asks for EJB arguments for JACC
      // authorization. Otherwise null is passed, which saves an allocation on every call.
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 30, s, args);
      ivObject.removeRole(arg0);
   }
   catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
      // Declared checked exceptions are recorded on the support object and then rethrown
      // unchanged. This lets postInvoke treat them as application exceptions rather than system
      // failures.
      s.setCheckedException(ex);
      throw ex; 
   }
   catch (za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException ex) {
      s.setCheckedException(ex);
      throw ex; 
   }
   catch (java.rmi.RemoteException ex) {
      // Any other failure, including RemoteException, is handed to the support object and not
      // rethrown here. What the caller finally sees is decided when postInvoke runs in the finally
      // block.
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      // postInvoke runs on every path, normal or exceptional, so the container always closes the
      // call that preInvoke opened.
      try { 
         container.postInvoke(this, 30, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         // A RemoteException from postInvoke itself is also passed to the support object. The
         // inner finally still runs afterwards.
         s.setUncheckedLocalException(ex);
      }
      finally { 
         // The support object is returned on every path, even when postInvoke fails. It must not
         // be touched after this call.
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setAgreementVersion(za.co.garvevan.agreement.domain.actual.AgreementVersionDO)
    */
   public void setAgreementVersion(AgreementVersionDO arg0) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 31, s, args);
      ivObject.setAgreementVersion(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 31, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setCanBeComponent(boolean)
    */
   public void setCanBeComponent(boolean arg0) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         // A primitive boolean is boxed here because the authorization argument array only holds
         // objects.
         args = new java.lang.Object[] {new Boolean(arg0) };
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 32, s, args);
      ivObject.setCanBeComponent(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 32, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setEndDate(java.sql.Date)
    */
   public void setEndDate(java.sql.Date arg0) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 33, s, args);
      ivObject.setEndDate(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 33, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setExternalReference(java.lang.String)
    */
   public void setExternalReference(java.lang.String arg0) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 34, s, args);
      ivObject.setExternalReference(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 34, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setStartDate(java.sql.Date)
    */
   public void setStartDate(java.sql.Date arg0) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 35, s, args);
      ivObject.setStartDate(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 35, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#addComponentList(za.co.garvevan.agreement.domain.actual.ComponentListDO)
    */
   public void addComponentList(ComponentListDO arg0) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 36, s, args);
      ivObject.addComponentList(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 36, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#addRaisedRequest(za.co.garvevan.agreement.domain.actual.RequestDO)
    */
   public void addRaisedRequest(RequestDO arg0) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 37, s, args);
      ivObject.addRaisedRequest(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 37, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#changeStatus(java.lang.String)
    */
   public void changeStatus(java.lang.String arg0) throws
      za.co.garvevan.agreement.common.exceptions.SpecificationViolationException {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 38, s, args);
      ivObject.changeStatus(arg0);
   }
   catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
      // SpecificationViolationException is the only checked exception declared for changeStatus,
      // so it is the only one rethrown directly.
      s.setCheckedException(ex);
      throw ex; 
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 38, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#evaluateAllRulesOfKind(int, int, int, int)
    */
   public void evaluateAllRulesOfKind(int arg0, int arg1, int arg2,
      int arg3) {
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         // All four int arguments are boxed in order so the authorization check sees them in the
         // same positions as the call.
         args = new java.lang.Object[] {new Integer(arg0), new Integer(arg1), new Integer(arg2), new Integer(arg3) };
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 39, s, args);
      ivObject.evaluateAllRulesOfKind(arg0, arg1, arg2, arg3);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 39, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
} //class
