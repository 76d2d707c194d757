package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Date;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {
   static Class class$za$co$liberty$common$domain$ApplicationContext;
   static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
   static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
   static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
   static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
   static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
   static Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
   static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
   static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
   static Class class$java$sql$Date;

   /**
    * Calls getRolesOfKind through RMI-IIOP. It uses a remote request when the target is not local,
    * and a direct servant call when it is.
    */
   public AgreementRoleVO[] getRolesOfKind(ApplicationContext ctx, int kind, OnlyActualVO vo) throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
      try {
         // retried after a remarshal request, or when no local servant could be obtained
         while(true) {
            if(!Util.isLocal(this)) {
               InputStream in = null;

               try {
                  try {
                     // Because getRolesOfKind is overloaded, the operation name carries the
                     // parameter types so the server can tell the two overloads apart. In IDL
                     // terms "long" is a 32-bit integer, which is why a Java int is sent here.
                     // This string must match the server's name exactly, or the call is dispatched
                     // wrongly or rejected.
                     OutputStream out = (OutputStream)this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", true);
                     out.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                     // The arguments are written in declaration order: context, then kind, then
                     // value object. The receiving side reads them in the same order, so
                     // reordering these writes corrupts the request.
                     out.write_long(kind);
                     out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null?(class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")):class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                     in = (InputStream)this._invoke(out);
                     return (AgreementRoleVO[])in.read_value(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO == null?(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;")):array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO);
                  } catch (ApplicationException applicationexception) {
                     in = (InputStream)applicationexception.getInputStream();
                     String s = in.read_string();
                     // The reply names its exception by repository id, so only an exact string
                     // match turns it back into the declared checked exception. Any id not listed
                     // here becomes an UnexpectedException carrying that id.
                     if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")):class$za$co$liberty$agreement$common$exceptions$KindNotFoundException);
                     } else if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null?(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                     } else if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (VOtoDOConversionException)in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null?(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")):class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
                     } else {
                        throw new UnexpectedException(s);
                     }
                  } catch (RemarshalException remarshalexception) {
                     // A remarshal request means the ORB wants the call sent again, so the loop
                     // starts over with a fresh request. Nothing has been returned to the caller
                     // at this point.
                     continue;
                  }
               } catch (SystemException systemexception) {
                  throw Util.mapSystemException(systemexception);
               } finally {
                  // The reply stream is released on every path, including returns and throws. When
                  // the request failed before a reply arrived, in is still null here.
                  this._releaseReply(in);
               }
            }

            // This is reached when the object is local, or after a remote attempt fell through. A
            // null servant means no local call is possible, so the loop tries again and may take
            // the remote path.
            ServantObject servantobject = this._servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            if(servantobject != null) {
               try {
                  Object[] args = new Object[]{ctx, vo};
                  // The arguments are copied through the ORB before the local call. This keeps
                  // by-value semantics: the servant cannot see or change the caller's objects,
                  // just as it could not across the wire. kind is a primitive, so it is passed
                  // without copying.
                  args = Util.copyObjects(args, this._orb());
                  ApplicationContext ctxCopy = (ApplicationContext)args[0];
                  OnlyActualVO voCopy = (OnlyActualVO)args[1];
                  AgreementRoleVO[] result = ((AgreementAbstractInterface)servantobject.servant).getRolesOfKind(ctxCopy, kind, voCopy);
                  // The result is copied as well, so the caller never shares the servant's array
                  // or its elements.
                  return (AgreementRoleVO[])Util.copyObject(result, this._orb());
               } catch (Throwable throwable) {
                  // A thrown exception is also copied before it is rethrown. Only the declared
                  // checked types keep their type; anything else is wrapped by Util.wrapException.
                  Throwable copied = (Throwable)Util.copyObject(throwable, this._orb());
                  if(copied instanceof KindNotFoundException) {
                     throw (KindNotFoundException)copied;
                  } else if(copied instanceof SpecificationViolationException) {
                     throw (SpecificationViolationException)copied;
                  } else if(copied instanceof VOtoDOConversionException) {
                     throw (VOtoDOConversionException)copied;
                  } else {
                     throw Util.wrapException(copied);
                  }
               } finally {
                  // The postinvoke call is paired with the successful preinvoke and runs on every
                  // exit from the local call.
                  this._servant_postinvoke(servantobject);
               }
            }
         }
      } catch (Throwable undeclared$) {
         // Every throwable leaving the loop, including the declared ones, passes through rethrow$.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * This is the overload keyed by an AgreementObjectReference. It follows the same
    * remote-or-local protocol, but has its own operation name and its own set of declared
    * exceptions.
    */
   public AgreementRoleVO[] getRolesOfKind(ApplicationContext ctx, int kind, AgreementObjectReference obj) throws OnlyActualNotFoundException, KindNotFoundException, RemoteException {
      try {
         // retried after a remarshal request, or when no local servant could be obtained
         while(true) {
            if(!Util.isLocal(this)) {
               InputStream in = null;

               try {
                  try {
                     // The name is mangled with the parameter types to keep it distinct from the
                     // OnlyActualVO overload. It must match the server exactly.
                     OutputStream out = (OutputStream)this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                     out.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                     // The kind is sent as a 32-bit IDL long, between the context and the
                     // reference, in declaration order.
                     out.write_long(kind);
                     out.write_value(obj, class$za$co$liberty$agreement$common$AgreementObjectReference == null?(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")):class$za$co$liberty$agreement$common$AgreementObjectReference);
                     in = (InputStream)this._invoke(out);
                     return (AgreementRoleVO[])in.read_value(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO == null?(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;")):array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO);
                  } catch (ApplicationException applicationexception) {
                     in = (InputStream)applicationexception.getInputStream();
                     String s = in.read_string();
                     // Only OnlyActualNotFound and KindNotFound ids are turned back into typed
                     // exceptions. Any other id becomes an UnexpectedException.
                     if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                     } else if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")):class$za$co$liberty$agreement$common$exceptions$KindNotFoundException);
                     } else {
                        throw new UnexpectedException(s);
                     }
                  } catch (RemarshalException remarshalexception) {
                     continue;
                  }
               } catch (SystemException systemexception) {
                  throw Util.mapSystemException(systemexception);
               } finally {
                  this._releaseReply(in);
               }
            }

            // A null servant sends the loop back around, where it may take the remote path.
            ServantObject servantobject = this._servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            if(servantobject != null) {
               try {
                  // Both object arguments are copied so the servant works on its own instances.
                  Object[] args = new Object[]{ctx, obj};
                  args = Util.copyObjects(args, this._orb());
                  ApplicationContext ctxCopy = (ApplicationContext)args[0];
                  AgreementObjectReference objCopy = (AgreementObjectReference)args[1];
                  AgreementRoleVO[] result = ((AgreementAbstractInterface)servantobject.servant).getRolesOfKind(ctxCopy, kind, objCopy);
                  return (AgreementRoleVO[])Util.copyObject(result, this._orb());
               } catch (Throwable throwable) {
                  Throwable copied = (Throwable)Util.copyObject(throwable, this._orb());
                  if(copied instanceof OnlyActualNotFoundException) {
                     throw (OnlyActualNotFoundException)copied;
                  } else if(copied instanceof KindNotFoundException) {
                     throw (KindNotFoundException)copied;
                  } else {
                     throw Util.wrapException(copied);
                  }
               } finally {
                  this._servant_postinvoke(servantobject);
               }
            }
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Returns the start date for the referenced agreement. It follows the same remote-or-local
    * protocol as the methods above.
    */
   public Date getStartDate(ApplicationContext ctx, AgreementObjectReference obj) throws OnlyActualNotFoundException, RemoteException {
      try {
         // retried after a remarshal request, or when no local servant could be obtained
         while(true) {
            if(!Util.isLocal(this)) {
               InputStream in = null;

               try {
                  try {
                     // getStartDate is not overloaded, so its operation name is the plain method
                     // name.
                     OutputStream out = (OutputStream)this._request("getStartDate", true);
                     out.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                     out.write_value(obj, class$za$co$liberty$agreement$common$AgreementObjectReference == null?(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")):class$za$co$liberty$agreement$common$AgreementObjectReference);
                     in = (InputStream)this._invoke(out);
                     // The result is read as a java.sql.Date value. A null sent by the server
                     // comes back as null.
                     return (Date)in.read_value(class$java$sql$Date == null?(class$java$sql$Date = class$("java.sql.Date")):class$java$sql$Date);
                  } catch (ApplicationException applicationexception) {
                     in = (InputStream)applicationexception.getInputStream();
                     String s = in.read_string();
                     // OnlyActualNotFound is the only declared application exception here. Any
                     // other id becomes an UnexpectedException.
                     if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                     } else {
                        throw new UnexpectedException(s);
                     }
                  } catch (RemarshalException remarshalexception) {
                     continue;
                  }
               } catch (SystemException systemexception) {
                  throw Util.mapSystemException(systemexception);
               } finally {
                  this._releaseReply(in);
               }
            }

            ServantObject servantobject = this._servant_preinvoke("getStartDate", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            if(servantobject != null) {
               try {
                  Object[] args = new Object[]{ctx, obj};
                  args = Util.copyObjects(args, this._orb());
                  ApplicationContext ctxCopy = (ApplicationContext)args[0];
                  AgreementObjectReference objCopy = (AgreementObjectReference)args[1];
                  Date date0 = ((AgreementAbstractInterface)servantobject.servant).getStartDate(ctxCopy, objCopy);
                  // The returned Date is mutable, so a copy is handed back and the caller cannot
                  // alter the servant's instance.
                  return (Date)Util.copyObject(date0, this._orb());
               } catch (Throwable throwable) {
                  Throwable copied = (Throwable)Util.copyObject(throwable, this._orb());
                  if(copied instanceof OnlyActualNotFoundException) {
                     throw (OnlyActualNotFoundException)copied;
                  } else {
                     throw Util.wrapException(copied);
                  }
               } finally {
                  this._servant_postinvoke(servantobject);
               }
            }
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }
}
