// Stand-in for the older Kawa's gnu.expr.ModuleMethod, which Kawa 3 no longer has: a procedure that
// carries its module, selector and name, and hands every call to its module by selector.
package gnu.expr;

import gnu.mapping.ProcedureN;

public class ModuleMethod extends ProcedureN {
  /** What a module hands its procedures: the call of its method numbered method.selector. */
  public interface Module {
    Object applyN(ModuleMethod method, Object[] args) throws Throwable;
  }

  /**
   * The module is this stub's own interface, while in Kawa's ModuleMethod this field holds a
   * gnu.expr.ModuleBody.
   */
  public final Module module;
  public final int selector;
  private final int numArgs;

  /** numArgs holds the least argument count in its low 12 bits and the most above them. */
  public ModuleMethod(Module module, int selector, Object name, int numArgs) {
    super(name == null ? null : name.toString());
    this.module = module;
    this.selector = selector;
    this.numArgs = numArgs;
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }
}
