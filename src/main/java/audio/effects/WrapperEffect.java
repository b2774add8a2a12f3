/*
 * Puts a two-node front chain ahead of a MainEffect and forwards all parameter access to it.
 * BuildFlags.useAlternate chooses the chain at construction: either ScaleFilter then
 * ProgressComponent, or PassThroughFilter then Transition2. Either way data flows head -> tail ->
 * core -> this.
 */
package audio.effects;

import android.content.Context;

import animation.ProgressComponent;

import transition.Transition2;

import pipeline.Component;
import pipeline.Node;

import basic.PassThroughFilter;

import scale.ScaleFilter;

import config.BuildFlags;

public class WrapperEffect extends Component {

    /**
     * Sole target of both parameter methods. No state is kept here.
     */
    MainEffect core;
    
    public WrapperEffect(Context context, boolean variant) {
        
        Node head;

        Node tail;
        
        // The flag is read once per construction, so an instance built earlier keeps the nodes it
        // got.
        if (BuildFlags.useAlternate) {

            head = new ScaleFilter(1, 5,0.05f);
            
            tail = new ProgressComponent(context, 2, 2);
        } else {
            
            head = new PassThroughFilter();
            
            tail = new Transition2(0f, 1);
        }
        
        // variant is passed through unchanged and selects MainEffect's wiring.
        core = new MainEffect(context, variant);
        
        head.addTarget(tail);

        tail.addTarget(core);
        
        core.addTarget(this);
        
        registerInitialFilter(head);

        registerFilter(tail);

        registerTerminalFilter(core);
        
    }

    @Override
    public float getParameter(String name) {
        // Keys that MainEffect does not recognise read as 0 there.
        return core.getParameter(name);
    }

    @Override
    public void setParameter(String name, float value) {
        core.setParameter(name, value);
    }

}
